// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction.callbacks;

import net.authorize.acceptsdk.datamodel.transaction.response.*;

public interface EncryptTransactionCallback {
	void onEncryptionFinished(EncryptTransactionResponse response);

	void onErrorReceived(ErrorTransactionResponse errorResponse);
}

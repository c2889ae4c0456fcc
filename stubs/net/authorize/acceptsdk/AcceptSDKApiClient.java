// Accept SDK stand-in.
package net.authorize.acceptsdk;

import android.content.Context;
import android.os.Handler;
import java.util.UUID;
import net.authorize.acceptsdk.datamodel.transaction.*;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.*;

public class AcceptSDKApiClient {
	public enum Environment { SANDBOX, PRODUCTION }

	Context context;
	Environment environment;

	public static class Builder extends AcceptSDKApiClient {
		public Builder(Context context, Environment environment) {
			this.context = context;
			this.environment = environment;
		}

		public Builder connectionTimeout(int milliseconds) {
			return this;
		}

		public AcceptSDKApiClient build() {
			return this;
		}
	}

	public void getTokenWithRequest(EncryptTransactionObject request, EncryptTransactionCallback callback) {
		var card = request.cardData;
		var auth = request.merchantAuthentication;
		new Handler(context.getMainLooper()).post(() -> {
			// This stub fails every PRODUCTION request and makes a local UUID, unlike the Accept
			// SDK, which gets the token from Authorize.Net.
			if (environment == Environment.PRODUCTION || !card.cardNumber.matches("\\d{13,19}")
					|| auth.apiLoginId.isEmpty() || auth.clientKey.isEmpty()) {
				callback.onErrorReceived(new ErrorTransactionResponse());
				return;
			}
			String data = String.join("/", card.cardNumber, card.expMonth, card.expYear, card.cvv, auth.clientKey);
			callback.onEncryptionFinished(new EncryptTransactionResponse("COMMON.ACCEPT.INAPP.PAYMENT",
					UUID.nameUUIDFromBytes(data.getBytes()).toString()));
		});
	}
}

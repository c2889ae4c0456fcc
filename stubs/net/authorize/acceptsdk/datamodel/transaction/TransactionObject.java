// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction;

public class TransactionObject {
	public static EncryptTransactionObject createTransactionObject(TransactionType type) {
		return new EncryptTransactionObject();
	}
}

// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction;

public enum TransactionType { SDK_TRANSACTION_ENCRYPTION }

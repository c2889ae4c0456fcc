// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction.response;

public class ErrorTransactionResponse {
}

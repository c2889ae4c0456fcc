// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction.response;

public class EncryptTransactionResponse {
	private final String dataDescriptor, dataValue;

	public EncryptTransactionResponse(String descriptor, String value) {
		dataDescriptor = descriptor;
		dataValue = value;
	}

	public String getDataDescriptor() {
		return dataDescriptor;
	}

	public String getDataValue() {
		return dataValue;
	}
}

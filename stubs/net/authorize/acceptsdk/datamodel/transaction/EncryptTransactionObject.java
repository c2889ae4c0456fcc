// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

public class EncryptTransactionObject {
	public CardData cardData;
	public ClientKeyBasedMerchantAuthentication merchantAuthentication;

	public EncryptTransactionObject cardData(CardData card) {
		cardData = card;
		return this;
	}

	public EncryptTransactionObject merchantAuthentication(ClientKeyBasedMerchantAuthentication auth) {
		merchantAuthentication = auth;
		return this;
	}

	public EncryptTransactionObject build() {
		return this;
	}
}

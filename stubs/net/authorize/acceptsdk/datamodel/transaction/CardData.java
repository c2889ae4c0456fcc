// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.transaction;

public class CardData {
	public String cardNumber, expMonth, expYear, cvv;

	public static class Builder extends CardData {
		public Builder(String cardNumber, String expMonth, String expYear) {
			this.cardNumber = cardNumber;
			this.expMonth = expMonth;
			this.expYear = expYear;
		}

		public Builder cvvCode(String cvv) {
			this.cvv = cvv;
			return this;
		}

		public CardData build() {
			return this;
		}
	}
}

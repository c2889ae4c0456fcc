// Accept SDK stand-in.
package net.authorize.acceptsdk.datamodel.merchant;

public class ClientKeyBasedMerchantAuthentication {
	public String apiLoginId, clientKey;

	public static ClientKeyBasedMerchantAuthentication createMerchantAuthentication(String apiLoginId, String clientKey) {
		var auth = new ClientKeyBasedMerchantAuthentication();
		auth.apiLoginId = apiLoginId;
		auth.clientKey = clientKey;
		return auth;
	}
}

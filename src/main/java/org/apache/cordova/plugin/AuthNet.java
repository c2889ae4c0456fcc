/*
 * Bridges a Cordova web view to the Authorize.Net Accept SDK, turning card details and merchant
 * credentials into an opaque payment token. JavaScript calls "setEnv" to pick the environment,
 * then "getToken" to build an encryption request. The request is sent with this plugin as its
 * callback. The SDK answers through onEncryptionFinished or onErrorReceived, which reply on the
 * callback context saved by getToken.
 */
package org.apache.cordova.plugin;

import net.authorize.acceptsdk.AcceptSDKApiClient;
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;
import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionType;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class AuthNet extends CordovaPlugin implements EncryptTransactionCallback {
	/**
	 * Only the exact value "LIVE" selects production when the client is built; any other string
	 * set by setEnv selects sandbox.
	 */
	private String _environment = "SANDBOX";
	private String _token = "";
	ErrorTransactionResponse _errorResponse = null;
	/**
	 * Shared between getToken and both SDK callbacks; a new getToken call replaces it, so only the
	 * latest request's context receives an answer.
	 */
	private CallbackContext callbackContext = null;

	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
	}

	@Override
	public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {

		// Returning true tells Cordova the action was recognised; only unknown actions set it to
		// false.
		boolean actionToExecute = true;

		if (action.equals("setEnv")) {
			_environment = data.getString(0);
			callbackContext.success("ENV Set");
		}

		else if (action.equals("getToken")) {
			
			try{
				actionToExecute = getToken(data, callbackContext);
			}
			catch(Exception ex){
				// errors while requesting the token are ignored
			}
		
		}

		else {
			actionToExecute = false;
		}

		return actionToExecute;
	}

	private boolean getToken(JSONArray data, CallbackContext callbackContext) throws JSONException {
		AcceptSDKApiClient acceptSDKApiClient = null;

		// Expected argument order is card number, expiry month, expiry year, CVV, API login name,
		// client key; getString throws JSONException if an index is missing.
		String cardNumber = data.getString(0);
		String cardExpMonth = data.getString(1);
		String cardExpYear = data.getString(2);
		String cardCvv = data.getString(3);

		String apiLoginName = data.getString(4);
		String clientKey = data.getString(5);

		cordova.getActivity().getApplicationContext();


		// The environment is read here on each request, so setEnv only affects getToken calls made
		// after it.
		acceptSDKApiClient = new AcceptSDKApiClient.Builder(cordova.getActivity(),
				_environment.equals("LIVE") ? AcceptSDKApiClient.Environment.PRODUCTION
						: AcceptSDKApiClient.Environment.SANDBOX)
				.connectionTimeout(5000) // optional connection time out in
				// milliseconds
				.build();

		CardData cardData = new CardData.Builder(cardNumber, cardExpMonth, cardExpYear)
				.cvvCode(cardCvv).build();

		ClientKeyBasedMerchantAuthentication merchantAuthentication = 
				ClientKeyBasedMerchantAuthentication.createMerchantAuthentication
				(apiLoginName ,
						clientKey);

		EncryptTransactionObject transactionObject = TransactionObject.createTransactionObject(
				TransactionType.SDK_TRANSACTION_ENCRYPTION)
				.cardData(cardData)
				.merchantAuthentication(merchantAuthentication)
				.build();

		// Saved before the request is sent so that either callback can find it.
		this.callbackContext = callbackContext;
		
		// Returns true without waiting; the result reaches JavaScript later through one of the two
		// callbacks.
		acceptSDKApiClient.getTokenWithRequest(transactionObject, this);

		return true;

	}

	@Override
	public void onEncryptionFinished(EncryptTransactionResponse response) {
		// Handle encryption data
		
		String jsonObject = "{ \"dataDescriptor\" : \"" + response.getDataDescriptor() +"\", \"dataValue\" : \"" + response.getDataValue() + "\" } ";
		
		// For descriptor D and value V, the OK result text is { "dataDescriptor" : "D",
		// "dataValue" : "V" }.
		PluginResult successResult=new PluginResult(PluginResult.Status.OK, jsonObject);
		callbackContext.sendPluginResult(successResult);
	}

	@Override
	public void onErrorReceived(ErrorTransactionResponse errorResponse) {
		// Handle error response 
		String result = "??";

		// Sends the fixed text as an ERROR result to the saved context.
		PluginResult r=new PluginResult(PluginResult.Status.ERROR, result);
		callbackContext.sendPluginResult(r);
	}
}

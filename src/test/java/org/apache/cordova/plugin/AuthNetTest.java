/*
 * Drives the AuthNet plugin through Cordova's JavaScript bridge under Robolectric, the way page
 * script would. setUp registers only AuthNet and reads the bridge secret. exec sends one call with
 * callback ID c1 and returns its immediate reply. token runs getToken, whose reply arrives only
 * later.
 */
package org.apache.cordova.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.*;
import org.apache.cordova.*;
import org.apache.cordova.engine.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AuthNetTest {
	ExposedJsApi bridge;
	int secret;

	@Before
	public void setUp() {
		var activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).get();
		var prefs = new CordovaPreferences();
		var webView = new CordovaWebViewImpl(new SystemWebViewEngine(activity, prefs));
		webView.init(new CordovaInterfaceImpl(activity), java.util.List.of(new PluginEntry("AuthNet", AuthNet.class.getName(), false)), prefs);
		var view = (WebView) webView.getView();
		bridge = (ExposedJsApi) shadowOf(view).getJavascriptInterface("_cordovaNative");
		var result = new JsPromptResult(r -> { });
		// A gap_init prompt makes the engine answer with the bridge secret, which every exec call
		// must pass.
		shadowOf(view).getWebChromeClient().onJsPrompt(view, "https://localhost/", "", "gap_init:0", result);
		secret = Integer.parseInt(result.getStringResult());
	}

	String exec(String action, String args) throws Exception {
		return bridge.exec(secret, "AuthNet", action, "c1", args);
	}

	String token(String env) throws Exception {
		exec("setEnv", "[\"" + env + "\"]");
		assertNull(exec("getToken", "[\"4007000000027\",\"12\",\"2030\",\"123\",\"login\",\"key\"]"));
		// Runs the task the SDK posted to the main looper, so the callback's message is queued
		// before it is drained.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return bridge.retrieveJsMessages(secret, false);
	}

	@Test
	public void setEnv() throws Exception {
		// A message reads: length, S or F, keepCallback 0, status (1 OK, 7 invalid action, 9
		// error), callback ID, then s and the string. "S01 c1 sENV Set" is 15 characters.
		assertEquals("15 S01 c1 sENV Set", exec("setEnv", "[\"SANDBOX\"]"));
	}

	@Test
	public void getTokenAnswersLater() throws Exception {
		assertTrue(token("live").matches(".* S01 c1 s\\{ \"dataDescriptor\" : \"COMMON.ACCEPT.INAPP.PAYMENT\", \"dataValue\" : \"[^\"]+\" } "));
	}

	@Test
	public void onlyLiveSelectsProduction() throws Exception {
		// Only this spelling reaches PRODUCTION, which the stub always fails; lowercase live
		// succeeds above.
		assertEquals("10 F09 c1 s??", token("LIVE"));
	}

	@Test
	public void otherActionIsInvalid() throws Exception {
		assertEquals("22 F07 c1 sInvalid action", exec("pay", "[]"));
	}
}

/*
 * Robolectric tests of CSSuperSDKUser and CSSuperSDKSDK, driven through the LYSDK host and the
 * LdSdkManger service singletons. Results are checked as the text lines the host collects. The
 * service's code fields pick each outcome, so a test that changes one sets it back for the tests
 * after it.
 */
package com.soldetix.supersdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ld.sdk.LdSdkManger;
import com.ly.sdk.*;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CSSuperSDKTest {
	LYSDK host = LYSDK.getInstance();
	List<String> results = host.results;
	LdSdkManger service = LdSdkManger.getInstance();
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Sets params and builds a user, expecting init to fail for an empty game id and succeed
	 * otherwise; results are cleared so each test sees only its own lines.
	 */
	CSSuperSDKUser user(String gameId) {
		host.context = activity;
		host.sdkParams = new SDKParams(Map.of("GAME_ID", gameId, "CHANNEL_ID", "c", "SUN_CHANNEL_ID", "s", "LD_APP_SECRET", "k"));
		results.clear();
		CSSuperSDKUser user = new CSSuperSDKUser(activity);
		assertEquals(gameId.isEmpty() ? "[onResult 2 init failed]" : "[onResult 1 init success]", results.toString());
		results.clear();
		return user;
	}

	@Test
	public void startPassesParamsAndLifecycle() {
		user("");
		user("g");
		// The CHANNEL_ID, SUN_CHANNEL_ID and LD_APP_SECRET params are expected in the service's
		// init info.
		assertEquals("c s k", service.info.channel + " " + service.info.sunChannel + " " + service.info.appSecret);
		host.onResume();
		assertTrue(service.shown);
		host.onPause();
		assertFalse(service.shown);
		host.onDestroy();
		assertTrue(service.released);
	}

	@Test
	public void supportsTheFiveMethods() {
		CSSuperSDKUser user = user("g");
		assertTrue(Stream.of("login", "switchLogin", "submitExtraData", "exit", "realNameRegister").allMatch(user::isSupportMethod));
		assertFalse(user.isSupportMethod("pay"));
	}

	@Test
	public void loginReportsEachCode() throws Exception {
		CSSuperSDKUser user = user("g");
		user.login();
		// Drops the fixed text before the JSON of the login result, then reads its uid and
		// version.
		JSONObject json = new JSONObject(results.remove(0).substring(14));
		assertEquals("10001 2", json.get("uid") + " " + json.get("version"));
		assertTrue(json.has("timestamp") && json.has("sign"));
		// Codes 1 to 3 are expected to give one login failure, then two logouts.
		for (service.loginCode = 1; service.loginCode <= 3; service.loginCode++) {
			user.switchLogin();
		}
		service.loginCode = 0;
		assertEquals("[onResult 5 login failed, onLogout, onLogout]", results.toString());
	}

	@Test
	public void payFillsOrderAndReportsResult() {
		user("g");
		PayParams params = new PayParams();
		params.price = 600;
		// Runs with the service's default pay code, expected to fail; code 0 then succeeds, and 1
		// is set afterwards.
		CSSuperSDKSDK.getInstance().pay(params);
		service.payCode = 0;
		CSSuperSDKSDK.getInstance().pay(params);
		service.payCode = 1;
		// With no role data submitted, the order is expected to carry the placeholder role name
		// and server id 0.
		assertEquals("600 无 0", service.payInfo.amount + " " + service.payInfo.roleName + " " + service.payInfo.serverId);
		assertEquals("[onResult 11 sdk pay failed., onResult 10 pay success]", results.toString());
	}

	@Test
	public void exitReportsConfirmOrCancel() {
		CSSuperSDKUser user = user("g");
		// The default exit code is expected to give onExit 36, and code 1 onExit 37.
		user.exit();
		service.exitCode = 1;
		user.exit();
		service.exitCode = 0;
		assertEquals("[onExit 36, onExit 37]", results.toString());
	}

	@Test
	public void roleDataReachesEnterGameOnlyForType3() {
		CSSuperSDKUser user = user("g");
		user.login();
		UserExtraData data = new UserExtraData();
		service.gameInfo = null;
		user.submitExtraData(data);
		// A data type other than 3 leaves gameInfo untouched.
		assertNull(service.gameInfo);
		data.dataType = 3;
		data.vip = "5";
		data.power = "9x";
		user.submitExtraData(data);
		// uid comes from the earlier login, vip 5 is parsed, and power 9x, not a number, becomes
		// 0.
		assertEquals("10001 5 0", service.gameInfo.uid + " " + service.gameInfo.vipLevel + " " + service.gameInfo.powerNum);
	}

	@Test
	public void realNameReportsAgeOrUnverified() {
		CSSuperSDKUser user = user("g");
		// The service defaults are expected to give a verified result with an age from a 2000
		// birthday.
		user.realNameRegister();
		service.birthday = "20";
		user.realNameRegister();
		service.birthday = "2000-01-01";
		// Runs with codes 0 and 2, then the loop ends at 4.
		for (service.verifyCode = 0; service.verifyCode < 3; service.verifyCode += 2) {
			user.realNameRegister();
		}
		service.verifyCode = 1;
		String unverified = "onRealNameResult false 0";
		// Counts years only, which a 1 January birthday makes exact.
		int age = Calendar.getInstance().get(Calendar.YEAR) - 2000;
		assertEquals(List.of("onRealNameResult true " + age, unverified, unverified, unverified), results);
	}

	@Test
	public void protocolConsentIsStoredAndRefusalKills() {
		results.clear();
		for (boolean empower : new boolean[] {false, true, false}) {
			service.empower = empower;
			CSSuperSDKSDK.getInstance().showProtocol(activity, () -> results.add("agreed"));
			// A refusal is expected to kill the process only while no consent is stored; after the
			// accepted round, the third refusal still calls back.
			assertEquals(!empower && results.isEmpty(), ShadowProcess.wasKilled(android.os.Process.myPid()));
			ShadowProcess.clearKilledProcesses();
		}
		service.empower = true;
		// Consent is kept under protocolstate in the lyprotocol preferences.
		assertTrue(activity.getSharedPreferences("lyprotocol", 0).getBoolean("protocolstate", false));
		assertEquals("[agreed, agreed]", results.toString());
	}
}

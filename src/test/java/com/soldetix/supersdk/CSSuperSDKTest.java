package com.soldetix.supersdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ld.sdk.LdSdkManger;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;
import com.ly.sdk.SDKParams;
import com.ly.sdk.UserExtraData;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CSSuperSDKTest {
	private final LYSDK host = LYSDK.getInstance();
	private final List<String> results = host.results;
	private final LdSdkManger service = LdSdkManger.getInstance();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private CSSuperSDKUser start(String gameId) {
		host.setContext(activity);
		host.setSDKParams(new SDKParams(Map.of("GAME_ID", gameId, "CHANNEL_ID", "c1", "SUN_CHANNEL_ID", "s1", "LD_APP_SECRET", "k1")));
		results.clear();
		return new CSSuperSDKUser(activity);
	}

	private CSSuperSDKUser user() {
		CSSuperSDKUser user = start("g1");
		results.clear();
		return user;
	}

	@Test
	public void startPassesParamsAndLifecycle() {
		start("g1");
		assertEquals(List.of("onResult 1 init success"), results);
		assertEquals("g1 c1 s1 k1", service.info.gameId + " " + service.info.channel + " " + service.info.sunChannel + " " + service.info.appSecret);
		host.onResume();
		assertTrue(service.shown);
		host.onPause();
		assertFalse(service.shown);
		host.onDestroy();
		assertTrue(service.released);
		start("");
		assertEquals(List.of("onResult 2 init failed"), results);
	}

	@Test
	public void supportsTheFiveMethods() {
		CSSuperSDKUser user = user();
		for (String method : new String[] {"login", "switchLogin", "submitExtraData", "exit", "realNameRegister"}) {
			assertTrue(user.isSupportMethod(method));
		}
		assertFalse(user.isSupportMethod("pay"));
	}

	@Test
	public void loginReportsEachCode() throws Exception {
		CSSuperSDKUser user = user();
		service.uid = "u7";
		user.login();
		JSONObject json = new JSONObject(results.get(0).substring("onLoginResult ".length()));
		assertEquals("u7", json.getString("uid"));
		assertEquals("2", json.getString("version"));
		assertFalse(json.getString("timestamp").isEmpty() || json.getString("sign").isEmpty());
		for (int code = 1; code <= 3; code++) {
			service.loginCode = code;
			user.switchLogin();
		}
		service.loginCode = 0;
		assertEquals(List.of("onResult 5 login failed", "onLogout", "onLogout"), results.subList(1, 4));
	}

	@Test
	public void payFillsOrderAndReportsResult() {
		user();
		PayParams params = new PayParams();
		params.orderID = "o1";
		params.price = 600;
		params.productName = "gem";
		CSSuperSDKSDK.getInstance().pay(params);
		assertEquals("600 gem 无 无 0 无", service.payInfo.amount + " " + service.payInfo.productDesc + " " + service.payInfo.roleId + " "
				+ service.payInfo.roleName + " " + service.payInfo.serverId + " " + service.payInfo.serverName);
		service.payCode = 0;
		CSSuperSDKSDK.getInstance().pay(params);
		service.payCode = 1;
		assertEquals(List.of("onResult 11 sdk pay failed.", "onResult 10 pay success"), results);
	}

	@Test
	public void exitReportsConfirmOrCancel() {
		CSSuperSDKUser user = user();
		user.exit();
		service.exitCode = 1;
		user.exit();
		service.exitCode = 0;
		assertEquals(List.of("onExit 36", "onExit 37"), results);
	}

	@Test
	public void roleDataReachesEnterGameOnlyForType3() {
		CSSuperSDKUser user = user();
		service.uid = "u9";
		user.login();
		UserExtraData data = new UserExtraData();
		data.dataType = 1;
		service.gameInfo = null;
		user.submitExtraData(data);
		assertNull(service.gameInfo);
		data.dataType = 3;
		data.serverID = 12;
		data.roleName = "hero";
		data.vip = "5";
		data.power = "9x";
		user.submitExtraData(data);
		assertEquals("u9 12 hero 5 0", service.gameInfo.uid + " " + service.gameInfo.serverId + " " + service.gameInfo.roleName + " "
				+ service.gameInfo.vipLevel + " " + service.gameInfo.powerNum);
	}

	@Test
	public void realNameReportsAgeOrUnverified() {
		CSSuperSDKUser user = user();
		user.realNameRegister();
		assertEquals("onRealNameResult true " + (Calendar.getInstance().get(Calendar.YEAR) - 2000), results.get(0));
		service.birthday = "20";
		user.realNameRegister();
		service.birthday = "2000-01-01";
		for (int code : new int[] {0, 2}) {
			service.verifyCode = code;
			user.realNameRegister();
		}
		service.verifyCode = 1;
		assertEquals(List.of("onRealNameResult false 0", "onRealNameResult false 0", "onRealNameResult false 0"), results.subList(1, 4));
	}

	@Test
	public void protocolConsentIsStoredAndRefusalKills() {
		boolean[] agreed = {false};
		service.empower = false;
		CSSuperSDKSDK.getInstance().showProtocol(activity, () -> agreed[0] = true);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(agreed[0]);
		service.empower = true;
		CSSuperSDKSDK.getInstance().showProtocol(activity, () -> agreed[0] = true);
		assertTrue(agreed[0] && activity.getSharedPreferences("lyprotocol", 0).getBoolean("protocolstate", false));
		ShadowProcess.clearKilledProcesses();
		service.empower = false;
		agreed[0] = false;
		CSSuperSDKSDK.getInstance().showProtocol(activity, () -> agreed[0] = true);
		service.empower = true;
		assertTrue(agreed[0]);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}

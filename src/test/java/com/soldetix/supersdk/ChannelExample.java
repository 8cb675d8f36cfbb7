/*
 * Sample run of the whole channel flow on a Robolectric activity: init, resume and pause, login,
 * role data, real-name check, a 600 pay, consent and exit, then prints every line the host
 * collected.
 */
package com.soldetix.supersdk;

import android.app.Activity;

import com.ld.sdk.LdSdkManger;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;
import com.ly.sdk.SDKParams;
import com.ly.sdk.UserExtraData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LYSDK host = LYSDK.getInstance();
		host.context = activity;
		host.sdkParams = new SDKParams(Map.of("GAME_ID", "1001", "CHANNEL_ID", "ld", "SUN_CHANNEL_ID", "0", "LD_APP_SECRET", "secret"));
		CSSuperSDKUser user = new CSSuperSDKUser(activity);
		host.onResume();
		host.onPause();
		user.login();
		UserExtraData role = new UserExtraData();
		role.dataType = 3;
		role.roleName = "hero";
		user.submitExtraData(role);
		// Adds the role name the service received, showing the type-3 data went through.
		host.results.add("role data: " + LdSdkManger.getInstance().gameInfo.roleName);
		user.realNameRegister();
		PayParams order = new PayParams();
		order.price = 600;
		CSSuperSDKSDK.getInstance().pay(order);
		// The callback adds agreed once consent is given or already stored.
		CSSuperSDKSDK.getInstance().showProtocol(activity, () -> host.results.add("agreed"));
		user.exit();
		host.results.forEach(System.out::println);
	}
}

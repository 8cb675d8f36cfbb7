/*
 * Adapts the LYUserAdapter interface to CSSuperSDKSDK. Construction starts SDK init with the
 * framework's SDKParams, and each override logs and then forwards to the shared singleton.
 */
package com.soldetix.supersdk;

import android.app.Activity;
import android.util.Log;

import com.ly.sdk.LYSDK;
import com.ly.sdk.LYUserAdapter;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.utils.Arrays;

public class CSSuperSDKUser extends LYUserAdapter {

	private Activity context;
	/**
	 * isSupportMethod answers true only for these five names.
	 */
	private String[] supportedMethods = {"login", "switchLogin", "submitExtraData", "exit", "realNameRegister"};
	public CSSuperSDKUser(Activity context) {
		Log.e("LYSDK", "开始initSDK");
		this.context = context;
		CSSuperSDKSDK.getInstance().initSDK(context,LYSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void login() {
		Log.e("LYSDK", "开始login");
		CSSuperSDKSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
		// Switching account reuses the same login flow, so its result comes back through the same
		// login callback.
		Log.e("LYSDK", "开始switchLogin");
		CSSuperSDKSDK.getInstance().login();
	}

	@Override
	public void exit() {
		Log.e("LYSDK", "开始exit");
		CSSuperSDKSDK.getInstance().exit();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		Log.e("LYSDK", "开始submitExtraData");
		CSSuperSDKSDK.getInstance().submitExtraData(extraData);
	}

	@Override
	public void realNameRegister() {
		Log.e("LYSDK", "开始realNameRegister");
		CSSuperSDKSDK.getInstance().realName();
	}

}

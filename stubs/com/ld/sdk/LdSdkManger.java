/*
 * Answers come back at once on the calling thread. init, enterGame and showChargeView store their
 * argument in public fields, the float-view and release calls only set flags, and login signs with
 * the hex hashCode of uid plus timestamp.
 */
package com.ld.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.ld.sdk.account.api.*;

/**
 * Stand-in for the LD channel's account service: each call answers at once with the code that its
 * public field holds; pay answers unpaid unless a test sets it.
 */
public class LdSdkManger {
	private static final LdSdkManger instance = new LdSdkManger();
	public int loginCode, payCode = 1, exitCode, verifyCode = 1;
	public String uid = "10001", birthday = "2000-01-01";
	public boolean empower = true, shown, released;
	public LdInfo info;
	public LdPayInfo payInfo;
	public LdGameInfo gameInfo;

	public static LdSdkManger getInstance() {
		return instance;
	}

	public void init(Context context, LdInfo info, InitCallBack callback) {
		this.info = info;
		callback.callback(TextUtils.isEmpty(info.gameId) || TextUtils.isEmpty(info.appSecret) ? 1 : 0, "init");
	}

	public void showLoginView(Context context, LoginCallBack callback) {
		String timestamp = System.currentTimeMillis() / 1000 + "";
		callback.callback(loginCode, uid, timestamp, Integer.toHexString((uid + timestamp).hashCode()), "login");
	}

	public void showChargeView(Context context, LdPayInfo payInfo, PayCallback callback) {
		this.payInfo = payInfo;
		callback.callback(payCode, uid, payInfo.orderId, null, "pay");
	}

	public void showExitView(Context context, ExitCallBack callback) {
		callback.onFinish(exitCode, "exit");
	}

	public void enterGame(Context context, LdGameInfo gameInfo, EntryCallback callback) {
		this.gameInfo = gameInfo;
		callback.callback(0, "enter");
	}

	public void verifyIdCard(boolean show, VerifyIdCardListener listener) {
		listener.callback(verifyCode, birthday, verifyCode == 1);
	}

	public void checkUserEmpower(Context context, String url, UserEmpowerCallback callback) {
		callback.callback(empower);
	}

	public void showFloatView(Context context) {
		shown = true;
	}

	public void hideFlowView(Context context) {
		shown = false;
	}

	public void DoRelease(Context context) {
		released = true;
	}
}

package com.ly.sdk;

import android.app.Activity;

import com.ly.sdk.verify.LRealNameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LYSDK host that loads the plug-in: it holds what the host's part sets, passes the
 * activity lifecycle on, and records in order what the plug-in reports.
 */
public class LYSDK {
	private static final LYSDK instance = new LYSDK();
	public final List<String> results = new ArrayList<>();
	public Activity context;
	public SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

	public static LYSDK getInstance() {
		return instance;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onResult(int code, String msg) {
		results.add("onResult " + code + " " + msg);
	}

	public void onLoginResult(String result) {
		results.add("onLoginResult " + result);
	}

	public void onLogout() {
		results.add("onLogout");
	}

	public void onExit(int code) {
		results.add("onExit " + code);
	}

	public void onRealNameResult(LRealNameInfo info) {
		results.add("onRealNameResult " + info.realName + " " + info.age);
	}
}

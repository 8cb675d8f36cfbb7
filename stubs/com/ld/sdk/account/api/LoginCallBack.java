package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface LoginCallBack {
	void callback(int code, String uid, String timestamp, String sign, String decs);
}

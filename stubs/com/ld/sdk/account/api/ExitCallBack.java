package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface ExitCallBack {
	void onFinish(int code, String msg);
}

package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface InitCallBack {
	void callback(int code, String msg);
}

package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface PayCallback {
	void callback(int code, String uid, String billno, String timestamp, String decs);
}

package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface VerifyIdCardListener {
	void callback(int code, String birthday, boolean isAdult);
}

package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface UserEmpowerCallback {
	void callback(boolean isEmpower);
}

package com.ld.sdk.account.api;

/** Stand-in for the LD service's callback. */
public interface EntryCallback {
	void callback(int code, String desc);
}

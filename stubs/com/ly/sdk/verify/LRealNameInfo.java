package com.ly.sdk.verify;

/** Stand-in for the LYSDK host's real-name result. */
public class LRealNameInfo {
	public final boolean realName;
	public final int age;

	public LRealNameInfo(boolean realName, int age) {
		this.realName = realName;
		this.age = age;
	}
}

package com.ld.sdk;

/** Stand-in for the LD service's init parameters. */
public class LdInfo {
	public String gameId, channel, sunChannel, appSecret;
}

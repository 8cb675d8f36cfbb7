package com.ly.sdk;

import java.util.Map;

/** Stand-in for the LYSDK host's channel parameters. */
public class SDKParams {
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params) {
		this.params = params;
	}

	public String getString(String key) {
		return params.get(key);
	}
}

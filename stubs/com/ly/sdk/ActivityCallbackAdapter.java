package com.ly.sdk;

/** Stand-in for the LYSDK host's lifecycle callback: does nothing unless overridden. */
public class ActivityCallbackAdapter {
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}

package com.ly.sdk.protocol;

/** Stand-in for the LYSDK host's consent listener. */
public interface IProtocolListener {
	void onAgreed();
}

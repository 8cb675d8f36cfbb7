package com.ly.sdk;

/** Stand-in for the LYSDK host's user plug-in type. */
public abstract class LYUserAdapter {
	public abstract boolean isSupportMethod(String methodName);

	public abstract void login();

	public abstract void switchLogin();

	public abstract void exit();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void realNameRegister();
}

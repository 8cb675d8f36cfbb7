/*
 * Settings with their defaults; once held in Global.config, c.b() reads mIsIntl from it and
 * processor c reads mUid.
 */
package com.efs.sdk.base;

public class WPKConfig {
    public String mRootDirName = "efs";
    public boolean mEnableWaStat = false;
    public boolean mIsIntl = false;
    public long mLogSendDelayMills = 10000;
    public boolean mEnableSendLog = true;
    public String mUid = null;
}

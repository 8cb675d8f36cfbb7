package com.efs.sdk.base.core.d;

import android.app.Application;

import com.efs.sdk.base.WPKConfig;
import com.efs.sdk.base.listener.IWPKLogListener;
import com.efs.sdk.base.processor.action.ILogEncryptAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reporter's state, filled by WPKReporter and read by every part.
 */
public class a_2 {
    public static Application a;
    public static String b;
    public static String c;
    public static ILogEncryptAction d;
    public static WPKConfig e;
    public static String f = "1.0.0";
    public static List<IWPKLogListener> g = new CopyOnWriteArrayList<>();
}

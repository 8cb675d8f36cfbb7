/*
 * Static state shared by the reporter's parts; c.b() and h.c read app, config, appId and secret,
 * so these must be set before a reload or an upload runs.
 */
package com.efs.sdk.base.core.d;

import android.app.Application;

import com.efs.sdk.base.WPKConfig;
import com.efs.sdk.base.listener.IWPKLogListener;
import com.efs.sdk.base.processor.action.ILogEncryptAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Global {
    public static Application app;
    public static String appId;
    public static String secret;
    public static ILogEncryptAction encryptAction;
    public static WPKConfig config;
    public static String sdkVersion = "1.0.0";
    public static List<IWPKLogListener> logListeners = new CopyOnWriteArrayList<>();
}

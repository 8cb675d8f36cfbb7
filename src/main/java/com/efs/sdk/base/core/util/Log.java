/*
 * Error logging that reaches android.util.Log only in debug mode; otherwise errors are dropped.
 */
package com.efs.sdk.base.core.util;

public class Log {
    public static void e(String tag, Throwable th) {
        e(tag, "", th);
    }

    public static void e(String tag, String msg, Throwable th) {
        if (DebugBridge.isDebugMode()) {
            android.util.Log.e(tag, msg, th);
        }
    }
}

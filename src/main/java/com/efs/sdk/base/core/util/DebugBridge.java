/*
 * Static debug switch, off by default; Log prints only while it is on.
 */
package com.efs.sdk.base.core.util;

public class DebugBridge {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}

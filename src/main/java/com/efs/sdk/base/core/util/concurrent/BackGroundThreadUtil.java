/*
 * One started HandlerThread whose looper runs the e.d and core.b.d handlers.
 */
package com.efs.sdk.base.core.util.concurrent;

import android.os.HandlerThread;

public class BackGroundThreadUtil {
    public static final HandlerThread sHandlerThread = new HandlerThread("efs-base");

    static {
        sHandlerThread.start();
    }
}

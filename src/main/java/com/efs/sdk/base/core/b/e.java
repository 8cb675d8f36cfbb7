/*
 * Processor that stamps each log with its processing time in milliseconds, the device model and
 * the OS release.
 */
package com.efs.sdk.base.core.b;

import android.os.Build;

import com.efs.sdk.base.protocol.ILogProtocol;

public class e implements com.efs.sdk.base.b.a.b {
    public void a(ILogProtocol protocol) {
        protocol.insert("ts", System.currentTimeMillis());
        protocol.insert("model", Build.MODEL);
        protocol.insert("os", Build.VERSION.RELEASE);
    }
}

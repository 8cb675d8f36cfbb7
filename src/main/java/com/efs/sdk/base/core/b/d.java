/*
 * Processor that keeps per-type log counts in the efs_count preferences and hands them to g.b,
 * which clears them when it builds the wa log; a(Context) must run first, or a() returns null.
 */
package com.efs.sdk.base.core.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.efs.sdk.base.core.util.concurrent.BackGroundThreadUtil;
import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.Map;

/**
 * Counts logs by type for the wa stat, "wa" logs aside. The counts are saved, so those of a
 * process that ended before its flush are reported by the next one.
 */
public class d implements com.efs.sdk.base.b.a.b {
    private static d instance;
    public final Handler a;
    private final SharedPreferences b;

    private d(Context context) {
        b = context.getSharedPreferences("efs_count", Context.MODE_PRIVATE);
        // Message 3 waits for the saved counts to load here, not on the thread of the first log.
        a = new Handler(BackGroundThreadUtil.sHandlerThread.getLooper(), msg -> msg.what == 3 && b.getAll() != null);
    }

    public static void a(Context context) {
        instance = new d(context);
    }

    public static d a() {
        return instance;
    }

    /**
     * Synchronized so two threads can't read the same count and lose an increment: a stored click
     * of 2 becomes 3, and apply updates the in-memory value before the next read.
     */
    public synchronized void a(ILogProtocol protocol) {
        String type = protocol.getLogType();
        if (!"wa".equalsIgnoreCase(type)) {
            b.edit().putInt(type, b.getInt(type, 0) + 1).apply();
        }
    }

    /**
     * Returns the counts and clears them.
     */
    public synchronized Map<String, ?> b() {
        // Both methods lock this object, so no count can land between this read and the clear and
        // be lost.
        Map<String, ?> counts = b.getAll();
        b.edit().clear().apply();
        return counts;
    }
}

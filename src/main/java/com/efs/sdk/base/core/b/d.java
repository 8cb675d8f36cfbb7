package com.efs.sdk.base.core.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.efs.sdk.base.core.util.concurrent.BackGroundThreadUtil;
import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts logs by type for the wa stat, "wa" logs aside. The counts are saved, so those of a
 * process that ended before its flush are reported by the next one.
 */
public class d implements com.efs.sdk.base.b.a.b {
    private static d instance;
    public final Handler a;
    private final SharedPreferences b;
    private final Map<String, Integer> c = new HashMap<>();

    private d(Context context) {
        b = context.getSharedPreferences("efs_count", Context.MODE_PRIVATE);
        a = new Handler(BackGroundThreadUtil.sHandlerThread.getLooper(), msg -> {
            if (msg.what == 3) {
                synchronized (this) {
                    for (Map.Entry<String, ?> entry : b.getAll().entrySet()) {
                        c.putIfAbsent(entry.getKey(), (Integer) entry.getValue());
                    }
                }
            }
            return true;
        });
    }

    public static void a(Context context) {
        instance = new d(context);
    }

    public static d a() {
        return instance;
    }

    public synchronized void a(ILogProtocol protocol) {
        String type = protocol.getLogType();
        if (!"wa".equalsIgnoreCase(type)) {
            // A type counted before the load starts from its saved count.
            int count = (c.containsKey(type) ? c.get(type) : b.getInt(type, 0)) + 1;
            c.put(type, count);
            b.edit().putInt(type, count).apply();
        }
    }

    /**
     * Returns the counts and clears them.
     */
    public synchronized Map<String, Integer> b() {
        Map<String, Integer> counts = new HashMap<>(c);
        c.clear();
        b.edit().clear().apply();
        return counts;
    }
}

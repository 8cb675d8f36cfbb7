/*
 * Singleton gate for uploads, whose flag b is set by e.d on message 0.
 */
package com.efs.sdk.base.core.h;

import com.efs.sdk.base.core.e.f;
import com.efs.sdk.base.core.f.b;

/**
 * Uploads logs once sending has started; until then, and when an upload fails, they wait in the
 * cache.
 */
public class d {
    private static final d instance = new d();
    public final c a = new c();
    public volatile boolean b;

    public static d a() {
        return instance;
    }

    public void a(b log) {
        if (b) {
            a.a(log);
            if (log.b.c.code / 100 == 2) {
                return;
            }
        }
        // Reached before the start or after a non-2xx answer; uploads with f of 1 are dropped
        // instead of cached.
        if (log.f != 1) {
            f.a.a(log);
        }
    }
}

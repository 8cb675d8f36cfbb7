/*
 * Singleton processor over a shared header map; a ConcurrentHashMap rejects null keys or values,
 * and entries are copied in no set order.
 */
package com.efs.sdk.base.core.b;

import com.efs.sdk.base.protocol.ILogProtocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Inserts each header that WPKReporter.addHeader holds.
 */
public class b implements com.efs.sdk.base.b.a.b {
    private static final b instance = new b();
    public final Map<String, String> a = new ConcurrentHashMap<>();

    public static b a() {
        return instance;
    }

    public void a(ILogProtocol protocol) {
        for (Map.Entry<String, String> header : a.entrySet()) {
            protocol.insert(header.getKey(), header.getValue());
        }
    }
}

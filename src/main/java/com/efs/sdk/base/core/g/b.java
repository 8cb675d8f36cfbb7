/*
 * Builds and sends the wa log: a() marks the start time, and b() takes and clears the counts from
 * core.b.d and sends them with app id, version, region flag and package.
 */
package com.efs.sdk.base.core.g;

import android.content.Context;

import com.efs.sdk.base.WPKReporter;
import com.efs.sdk.base.protocol.ILogProtocol;

import org.json.JSONObject;

/**
 * The wa stat: one "wa" log with the count of logs by type since the last one.
 */
public class b {
    private final String a;
    private final String b;
    private final Context c;
    private final WPKReporter d;
    private long e;

    public b(String appId, String version, Context context, WPKReporter reporter) {
        this.a = appId;
        this.b = version;
        this.c = context;
        this.d = reporter;
    }

    public void a() {
        e = System.currentTimeMillis();
    }

    public void b() {
        ILogProtocol log = new com.efs.sdk.base.protocol.a("wa");
        log.insert("appid", a);
        log.insert("sdk_ver", b);
        log.insert("intl", com.efs.sdk.base.b.b.a.b);
        log.insert("pkg", c.getPackageName());
        // Stays 0 until a() runs.
        log.insert("start", e);
        // core.b.d.a() must be set up; its counts are cleared here even if the send later fails.
        log.insert("counts", new JSONObject(com.efs.sdk.base.core.b.d.a().b()));
        this.d.send(log);
    }
}

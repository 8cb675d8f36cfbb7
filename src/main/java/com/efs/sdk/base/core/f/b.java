/*
 * Carries one upload's body, type, count and state from creation through h.d to h.c, which fills
 * b.c.
 */
package com.efs.sdk.base.core.f;

import com.efs.sdk.base.protocol.ILogProtocol;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One upload: a log (1) or a file (2), whose url is its address.
 */
public class b {
    public final a b = new a();
    public final String c;
    /**
     * h.c posts kind 2 to c and every other kind to the region address.
     */
    public final byte e;
    public File d;
    /**
     * Set to 1 through b(int); h.d never caches such an upload.
     */
    public int f;
    public String g;
    public int h = 1;
    public byte[] i;

    public b(String url, byte kind) {
        this.c = url;
        this.e = kind;
    }

    /**
     * Builds a JSON log upload from a protocol, its text encoded as UTF-8.
     */
    public static b a(ILogProtocol protocol) {
        b log = new b(null, (byte) 1);
        log.a(protocol.getLogType());
        log.i = protocol.generateString().getBytes(StandardCharsets.UTF_8);
        log.b.b = true;
        return log;
    }

    public void b(int sync) {
        f = sync;
    }

    public void a(String type) {
        g = type;
    }

    public void a(int count) {
        h = count;
    }

    // A file that can't be read leaves the body null: its upload answers with the error.
    public void d() {
        try {
            i = Files.readAllBytes(d.toPath());
        } catch (IOException ignored) {
        }
    }
}

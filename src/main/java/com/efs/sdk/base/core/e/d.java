/*
 * Background-thread Handler singleton: message 0 reloads the config, marks the sender started so
 * later logs upload at once, then retries every cached file.
 */
package com.efs.sdk.base.core.e;

import android.os.Handler;
import android.os.Message;

import com.efs.sdk.base.core.d.a.c;
import com.efs.sdk.base.core.f.b;
import com.efs.sdk.base.core.util.concurrent.BackGroundThreadUtil;

import java.io.File;

/**
 * Message 0 starts sending: the config is reloaded, then each cached log is uploaded and deleted
 * once answered.
 */
public class d extends Handler {
    private static final d instance = new d();

    private d() {
        super(BackGroundThreadUtil.sHandlerThread.getLooper());
    }

    public static d a() {
        return instance;
    }

    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        c.a().b();
        com.efs.sdk.base.core.h.d sender = com.efs.sdk.base.core.h.d.a();
        sender.b = true;
        for (File file : f.a.b()) {
            b log = new b(null, (byte) 1);
            // The type is the name after the first dot, for example 812345.click gives click.
            log.a(file.getName().substring(file.getName().indexOf('.') + 1));
            log.d = file;
            log.d();
            log.b.b = true;
            // Calls c directly, not h.d.a, so a failed file stays in place and isn't cached twice;
            // a failure's -1 gives -1/100 = 0, so only 2xx answers delete.
            sender.a.a(log);
            if (log.b.c.code / 100 == 2) {
                file.delete();
            }
        }
    }
}

/*
 * Runnable that runs one h.d upload, with its blocking HTTP call and any caching, on whichever
 * thread executes it.
 */
package com.efs.sdk.base.core.h;

import com.efs.sdk.base.core.f.b;

public class SendTask implements Runnable {
    private final d sender;
    private final b log;

    public SendTask(d sender, b log) {
        this.sender = sender;
        this.log = log;
    }

    public void run() {
        sender.a(log);
    }
}

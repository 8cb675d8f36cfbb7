package com.efs.sdk.base.core.h;

import com.efs.sdk.base.core.f.b;

public class d$1 implements Runnable {
    private final d a;
    private final b b;

    public d$1(d sender, b log) {
        this.a = sender;
        this.b = log;
    }

    public void run() {
        a.a(b);
    }
}

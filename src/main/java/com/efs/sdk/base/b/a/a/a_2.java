package com.efs.sdk.base.b.a.a;

import com.efs.sdk.base.b.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The processors, run on each log in the order added.
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    public final List<b> a = new CopyOnWriteArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public void a(b processor) {
        a.add(processor);
    }
}

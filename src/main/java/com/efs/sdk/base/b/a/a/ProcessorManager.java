/*
 * Holds the single processor list: processors run in the order added, one added twice runs twice,
 * and the copy-on-write list lets an add happen while a log is being processed.
 */
package com.efs.sdk.base.b.a.a;

import com.efs.sdk.base.b.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The processors, run on each log in the order added.
 */
public class ProcessorManager {
    private static final ProcessorManager instance = new ProcessorManager();
    public final List<b> a = new CopyOnWriteArrayList<>();

    public static ProcessorManager a() {
        return instance;
    }

    public void a(b processor) {
        a.add(processor);
    }
}

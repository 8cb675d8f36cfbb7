/*
 * Single-thread executor: tasks run one at a time in submit order, and a task's exception stays in
 * its discarded Future.
 */
package com.efs.sdk.base.core.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkThreadUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submit(Runnable runnable) {
        executor.submit(runnable);
    }
}

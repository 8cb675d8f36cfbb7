package com.efs.sdk.base.b.b;

/**
 * Holds the wa stat, created at init when WPKConfig.mEnableWaStat is set, and the region it reports.
 */
public class a {
    public static com.efs.sdk.base.core.g.b a;
    public static volatile boolean b;

    public static void a(boolean isIntl) {
        b = isIntl;
    }
}

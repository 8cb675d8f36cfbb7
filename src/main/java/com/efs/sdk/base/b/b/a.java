/*
 * Static holder: a keeps the g.b stat object, and b keeps the intl flag that g.b writes into each
 * wa log.
 */
package com.efs.sdk.base.b.b;

/**
 * The wa stat, when WPKConfig.mEnableWaStat is set, and its region.
 */
public class a {
    public static com.efs.sdk.base.core.g.b a;
    public static volatile boolean b;

    public static void a(boolean isIntl) {
        b = isIntl;
    }
}

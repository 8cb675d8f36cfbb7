/*
 * Picks upload_url_intl or upload_url from the remote config; a() gives null when that key is
 * absent.
 */
package com.efs.sdk.base.core.d.a;

/**
 * The upload address of the region.
 */
public class a {
    private volatile boolean a;

    public void a(boolean isIntl) {
        a = isIntl;
    }

    public String a() {
        return c.a().a(a ? "upload_url_intl" : "upload_url", null);
    }
}

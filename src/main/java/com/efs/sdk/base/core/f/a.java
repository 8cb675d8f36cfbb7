/*
 * Per-upload state, written by h.c and read by the callers of h.c.
 */
package com.efs.sdk.base.core.f;

import com.efs.sdk.base.http.HttpResponse;

public class a {
    /**
     * The body is JSON.
     */
    public boolean b;
    public HttpResponse c;
}

/*
 * Upload answer; h.c sets code -1 and the exception text on failure.
 */
package com.efs.sdk.base.http;

public class HttpResponse {
    public int code;
    public String data;
}

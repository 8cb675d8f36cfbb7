/*
 * Posts one upload over HttpURLConnection and always stores an answer in log.b.c, so callers can
 * read its code without a null check.
 */
package com.efs.sdk.base.core.h;

import com.efs.sdk.base.core.d.Global;
import com.efs.sdk.base.core.f.b;
import com.efs.sdk.base.http.HttpResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads one log or file and keeps the answer in its b.c; a failure is answered with code -1.
 */
public class c {
    public void a(b log) {
        HttpResponse response = new HttpResponse();
        try {
            String url = log.e == 2 ? log.c : com.efs.sdk.base.core.d.a.c.a().region.a();
            // With an encrypt action set, the body sent is its output for Global.secret, not
            // log.i; a null body makes write throw, and the answer becomes -1.
            byte[] body = Global.encryptAction == null ? log.i : Global.encryptAction.encrypt(Global.secret, log.i);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The JSON flag in b.b picks the content type; appid, type and count go as headers,
            // and count defaults to 1.
            connection.setRequestProperty("Content-Type", log.b.b ? "application/json" : "application/octet-stream");
            connection.setRequestProperty("appid", Global.appId);
            connection.setRequestProperty("type", log.g);
            connection.setRequestProperty("count", String.valueOf(log.h));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            response.code = connection.getResponseCode();
            // Codes of 400 and up read the error stream, which may be null and then gives empty
            // data.
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.data = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            response.code = -1;
            response.data = e.toString();
        }
        log.b.c = response;
    }
}

/*
 * JSON-object log whose insert and generateString lock the same object, so text is never taken
 * mid-insert; a value the JSON object rejects, such as a NaN number, is dropped.
 */
package com.efs.sdk.base.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A log held as one JSON object.
 */
public class a implements ILogProtocol {
    private final String a;
    private final JSONObject b = new JSONObject();

    public a(String logType) {
        this.a = logType;
    }

    public String getLogType() {
        return a;
    }

    public synchronized void insert(String key, Object value) {
        try {
            b.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public synchronized String generateString() {
        return b.toString();
    }
}

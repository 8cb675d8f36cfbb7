/*
 * Singleton remote config: b() reloads it from the refresh action or, failing that, from the
 * efs_config preferences, and the getters read the last object parsed. Global.app and
 * Global.config must be set before b() runs.
 */
package com.efs.sdk.base.core.d.a;

import android.content.SharedPreferences;

import com.efs.sdk.base.IConfigRefreshAction;
import com.efs.sdk.base.core.d.Global;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.listener.IWPKConfigListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote config: the saved values, replaced by what the refresh action gives.
 */
public class c {
    private static final c instance = new c();
    public volatile IConfigRefreshAction refreshAction;
    public final a region = new a();
    public final List<IWPKConfigListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Always replaced whole by b() and never edited, so a reader holding the old object sees one
     * consistent set.
     */
    private volatile JSONObject values = new JSONObject();

    public static c a() {
        return instance;
    }

    public void b() {
        // The region follows Global.config on every reload.
        region.a(Global.config.mIsIntl);
        SharedPreferences shared = Global.app.getSharedPreferences("efs_config", 0);
        try {
            String config = refreshAction == null ? null : refreshAction.refresh();
            // With no action or a null answer, the saved text, or {} when none is saved, is
            // parsed; text that is not a JSON object throws here, leaving values, the saved copy
            // and the listeners untouched.
            values = new JSONObject(config == null ? shared.getString("config", "{}") : config);
            if (config != null) {
                shared.edit().putString("config", config).apply();
                // Listeners run only for fresh text; one that throws skips the rest and is logged
                // below.
                for (IWPKConfigListener listener : listeners) {
                    listener.onChange();
                }
            }
        } catch (Exception e) {
            Log.e("WPK.Config", "config load error", e);
        }
    }

    public String a(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }

    public Map<String, String> c() {
        // Read into a local once, so a b() running meanwhile can't mix two configs in one map;
        // non-string values come out as their text.
        JSONObject config = values;
        Map<String, String> map = new HashMap<>();
        config.keys().forEachRemaining(key -> map.put(key, config.optString(key)));
        return map;
    }
}

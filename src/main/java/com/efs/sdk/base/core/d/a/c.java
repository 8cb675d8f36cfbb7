package com.efs.sdk.base.core.d.a;

import android.content.SharedPreferences;

import com.efs.sdk.base.IConfigRefreshAction;
import com.efs.sdk.base.core.d.a_2;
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
    public volatile IConfigRefreshAction b_3;
    public final a d_3 = new a();
    public final List<IWPKConfigListener> e_3 = new CopyOnWriteArrayList<>();
    private volatile JSONObject c_3 = new JSONObject();

    public static c a() {
        return instance;
    }

    public void b() {
        d_3.a(a_2.e.mIsIntl);
        SharedPreferences shared = a_2.a.getSharedPreferences("efs_config", 0);
        try {
            String config = b_3 == null ? null : b_3.refresh();
            c_3 = new JSONObject(config == null ? shared.getString("config", "{}") : config);
            if (config != null) {
                shared.edit().putString("config", config).apply();
                for (IWPKConfigListener listener : e_3) {
                    listener.onChange();
                }
            }
        } catch (Exception e) {
            Log.e("WPK.Config", "config load error", e);
        }
    }

    public String a(String key, String defaultValue) {
        return c_3.optString(key, defaultValue);
    }

    public Map<String, String> c() {
        JSONObject config = c_3;
        Map<String, String> values = new HashMap<>();
        config.keys().forEachRemaining(key -> values.put(key, config.optString(key)));
        return values;
    }
}

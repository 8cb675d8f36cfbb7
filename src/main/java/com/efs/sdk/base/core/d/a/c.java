package com.efs.sdk.base.core.d.a;

import android.content.SharedPreferences;

import com.efs.sdk.base.IConfigRefreshAction;
import com.efs.sdk.base.core.d.a_2;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.listener.IWPKConfigListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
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
    private volatile Map<String, String> c_3 = new HashMap<>();

    public static c a() {
        return instance;
    }

    public void b() {
        d_3.a(a_2.e.mIsIntl);
        SharedPreferences shared = a_2.a.getSharedPreferences("efs_config", 0);
        try {
            a(shared.getString("config", "{}"));
            String config = b_3 == null ? null : b_3.refresh();
            if (config != null) {
                a(config);
                shared.edit().putString("config", config).apply();
                for (IWPKConfigListener listener : e_3) {
                    listener.onChange();
                }
            }
        } catch (Exception e) {
            Log.e("WPK.Config", "config load error", e);
        }
    }

    private void a(String config) throws Exception {
        JSONObject json = new JSONObject(config);
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.getString(key));
        }
        c_3 = values;
    }

    public String a(String key, String defaultValue) {
        String value = c_3.get(key);
        return value == null ? defaultValue : value;
    }

    public Map<String, String> c() {
        return new HashMap<>(c_3);
    }
}

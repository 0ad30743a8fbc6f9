/*
 * A single preferences file backs every call; getInstance rebuilds the wrapper whenever
 * MyApplication's stored context changes, so it must not be called before MyApplication.onCreate,
 * while that context is still null. get picks the typed getter from the default's runtime class,
 * and put the typed setter from the value's class.
 */
package com.synoria.hcx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings over the application context; a value is read back with the type
 * of its default.
 */
public class SharedUtil {

    private static SharedUtil instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharedUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("SharedUtil", Context.MODE_PRIVATE);
    }

    public static synchronized SharedUtil getInstance() {
        // Made again when the application (and so its context) has been replaced.
        if (instance == null || instance.context != MyApplication.getAppContext()) {
            instance = new SharedUtil(MyApplication.getAppContext());
        }
        return instance;
    }

    public Object get(String key, Object def) {
        if (def instanceof Integer) {
            // A default of another type than the stored one throws ClassCastException, e.g.
            // put("n", 5) then get("n", "0").
            return preferences.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return preferences.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return preferences.getFloat(key, (Float) def);
        }
        // Any other type, such as a Double, goes through toString and comes back as a String.
        return preferences.getString(key, def == null ? null : def.toString());
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a later get in the same process already sees
        // the value.
        editor.apply();
    }
}

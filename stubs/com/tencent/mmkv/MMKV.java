// Replacement for MMKV, whose native library cannot load on this host: the same key-value calls,
// kept in the app's shared preferences, so values persist across runs.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static MMKV defaultInstance;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Must run before defaultMMKV; returns the storage's name.
     */
    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext();
        defaultInstance = null;
        // Returns a fixed name, unlike MMKV, whose initialize returns the path of its storage root
        // directory.
        return "mmkv.default";
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return preferences.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    /**
     * Kept bit for bit as a long.
     */
    public boolean encode(String key, double value) {
        return preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type; MMKV keeps no
     * type per key and throws none.
     */
    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }
}

package cn.garlatec.xpg.modules.m3u8Downloader.utils;

import android.content.Context;

import cn.garlatec.xpg.modules.m3u8Downloader.M3U8Library;

/**
 * Settings kept in the app's shared preferences, such as the web API's base URL.
 */
public class SPHelper {
    private static final String FILE_NAME = "m3u8_settings";

    public static String getString(String key, String defValue) {
        return M3U8Library.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        M3U8Library.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

package cn.garlatec.xpg.modules.m3u8Downloader;

import android.content.Context;

/**
 * Holds the application context that the downloader and its records use; set at start.
 */
public class M3U8Library {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}

/*
 * Declares the Room database over the two record tables and hands out one instance, built on the
 * application context and allowed to run queries on any thread, the main one included.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DoneDao;
import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DowningDao;
import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DoneInfo;
import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DownloadingInfo;

/**
 * The download records; screens read them on the main thread.
 */
@Database(entities = {M3u8DownloadingInfo.class, M3u8DoneInfo.class}, version = 1, exportSchema = false)
public abstract class M3U8dbManager extends RoomDatabase {
    private static volatile M3U8dbManager instance;

    public abstract DowningDao downingDao();

    public abstract DoneDao doneDao();

    public static M3U8dbManager getInstance(Context context) {
        // Double-checked: the volatile field lets the unlocked check see a finished instance, and
        // the locked check stops two threads each building one.
        if (instance == null) {
            synchronized (M3U8dbManager.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), M3U8dbManager.class, "m3u8_downloads.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}

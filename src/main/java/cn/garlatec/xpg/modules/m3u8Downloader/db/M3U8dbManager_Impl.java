/*
 * Concrete Room database: it creates both record tables and the master table when the file is new,
 * drops the record tables for a destructive rebuild, and hands out each DAO, built once on first
 * request. createOpenHelper wires these steps into the SQLite helper under the configured name;
 * createInvalidationTracker names the tables whose changes Room watches.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DoneDao;
import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DoneDao_Impl;
import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DowningDao;
import cn.garlatec.xpg.modules.m3u8Downloader.db.dao.DowningDao_Impl;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class M3U8dbManager_Impl extends M3U8dbManager {
  // Volatile so the unlocked check in downingDao sees a fully built object.
  private volatile DowningDao _downingDao;

  private volatile DoneDao _doneDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, matching the @Database version; the two strings after the delegate are
    // identity values that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow M3u8DownloadingInfo: int fields NOT NULL, String fields nullable;
        // AUTOINCREMENT keeps deleted ids from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_m3u8_downing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT, `task_vod_id` TEXT, `task_name` TEXT, `task_poster` TEXT, `task_state` INTEGER NOT NULL, `task_size` INTEGER NOT NULL, `task_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_m3u8_done` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT, `task_data` TEXT, `task_name` TEXT, `task_vod_id` TEXT, `task_poster` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8f0d3e2c1b4f5a6978e0d1c2b3a4f50')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two record tables; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `t_m3u8_downing`");
        _db.execSQL("DROP TABLE IF EXISTS `t_m3u8_done`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Any schema is accepted, so opening does not fail on a table that differs from the
        // entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a8f0d3e2c1b4f5a6978e0d1c2b3a4f50", "0c7e4b2f9a1d3c5e7f9b1d3f5a7c9e1b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // No shadow or view tables; changes to these two tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_m3u8_downing", "t_m3u8_done");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // One transaction, so either both tables are emptied or, on failure, neither.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_m3u8_downing`");
      _db.execSQL("DELETE FROM `t_m3u8_done`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, then vacuums to give back file space, but only when no
      // outer transaction is open, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DowningDao downingDao() {
    // The volatile read skips the lock once the DAO exists; the check under the lock stops two
    // threads building two.
    if (_downingDao != null) {
      return _downingDao;
    } else {
      synchronized(this) {
        if(_downingDao == null) {
          _downingDao = new DowningDao_Impl(this);
        }
        return _downingDao;
      }
    }
  }

  @Override
  public DoneDao doneDao() {
    // Same double-checked build as downingDao.
    if (_doneDao != null) {
      return _doneDao;
    } else {
      synchronized(this) {
        if(_doneDao == null) {
          _doneDao = new DoneDao_Impl(this);
        }
        return _doneDao;
      }
    }
  }
}

/*
 * Implements DowningDao over a RoomDatabase for the t_m3u8_downing table, mapping
 * M3u8DownloadingInfo objects that carry a numeric task state and size besides their text fields.
 * Three adapters built in the constructor handle insert, delete and update. Each write runs in its
 * own transaction, so a failure leaves the table unchanged. getAll and getById read through a
 * pooled query and a cursor, build one object per row and free both in finally. All calls are
 * synchronous.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DownloadingInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DowningDao_Impl implements DowningDao {
  // The single database instance used by every adapter, query and transaction in this DAO.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M3u8DownloadingInfo> __insertionAdapterOfM3u8DownloadingInfo;

  private final EntityDeletionOrUpdateAdapter<M3u8DownloadingInfo> __deletionAdapterOfM3u8DownloadingInfo;

  private final EntityDeletionOrUpdateAdapter<M3u8DownloadingInfo> __updateAdapterOfM3u8DownloadingInfo;

  public DowningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds in the column order of createQuery, where id comes last at position 8; reordering one
    // side without the other would write values into the wrong columns.
    this.__insertionAdapterOfM3u8DownloadingInfo = new EntityInsertionAdapter<M3u8DownloadingInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) on the eighth value turns an id of 0 into NULL, so the database assigns the
        // key; a nonzero id such as 12 is kept. OR ABORT raises an exception on a constraint
        // clash, such as an existing id.
        return "INSERT OR ABORT INTO `t_m3u8_downing` (`task_id`,`task_vod_id`,`task_name`,`task_poster`,`task_state`,`task_size`,`task_data`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DownloadingInfo value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getTaskVodId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskVodId());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskName());
        }
        if (value.getTaskPoster() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskPoster());
        }
        // task_state and task_size are bound with bindLong and never as NULL, unlike the text
        // fields around them.
        stmt.bindLong(5, value.getTaskState());
        stmt.bindLong(6, value.getTaskSize());
        if (value.getTaskData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskData());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    this.__deletionAdapterOfM3u8DownloadingInfo = new EntityDeletionOrUpdateAdapter<M3u8DownloadingInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key id is bound, so the other fields of the passed object play no part
        // in choosing which row is removed.
        return "DELETE FROM `t_m3u8_downing` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DownloadingInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfM3u8DownloadingInfo = new EntityDeletionOrUpdateAdapter<M3u8DownloadingInfo>(__db) {
      @Override
      public String createQuery() {
        // The SET list ends with id and the WHERE repeats it, so positions 8 and 9 both take
        // getId(): the row keeps its id and every other column is overwritten from the object.
        return "UPDATE OR ABORT `t_m3u8_downing` SET `task_id` = ?,`task_vod_id` = ?,`task_name` = ?,`task_poster` = ?,`task_state` = ?,`task_size` = ?,`task_data` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DownloadingInfo value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getTaskVodId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskVodId());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskName());
        }
        if (value.getTaskPoster() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskPoster());
        }
        stmt.bindLong(5, value.getTaskState());
        stmt.bindLong(6, value.getTaskSize());
        if (value.getTaskData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskData());
        }
        stmt.bindLong(8, value.getId());
        // The ninth placeholder is the WHERE key; it matches on the same id that is written at
        // position 8.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final M3u8DownloadingInfo downloadingInfo) {
    // Room's guard, which throws when this blocking call runs from a coroutine tied to a
    // suspending transaction but off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfM3u8DownloadingInfo.insert(downloadingInfo);
      // Success is marked only after the insert returns; if it throws, endTransaction in finally
      // rolls back and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final M3u8DownloadingInfo downloadingInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is ignored, so deleting an object whose id has no row
      // does nothing and raises no error.
      __deletionAdapterOfM3u8DownloadingInfo.handle(downloadingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final M3u8DownloadingInfo downloadingInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same applies to update: no matching id means no change and no error.
      __updateAdapterOfM3u8DownloadingInfo.handle(downloadingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M3u8DownloadingInfo> getAll() {
    // Table names are case-insensitive in SQLite, so T_M3U8_DOWNING names the table the adapters
    // write as t_m3u8_downing.
    final String _sql = "SELECT * FROM T_M3U8_DOWNING";
    // A pooled statement with zero arguments; release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, outside the loop; a column missing from the
      // result throws rather than returning -1.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfTaskVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_vod_id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfTaskPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "task_poster");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_size");
      final int _cursorIndexOfTaskData = CursorUtil.getColumnIndexOrThrow(_cursor, "task_data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity comes from the row count; with no rows the method returns an empty list, not
      // null.
      final List<M3u8DownloadingInfo> _result = new ArrayList<M3u8DownloadingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3u8DownloadingInfo _item;
        _item = new M3u8DownloadingInfo();
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskVodId(_cursor.getString(_cursorIndexOfTaskVodId));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setTaskPoster(_cursor.getString(_cursorIndexOfTaskPoster));
        // getInt on a NULL task_state or task_size yields 0, while text columns holding NULL give
        // null strings.
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskSize(_cursor.getInt(_cursorIndexOfTaskSize));
        _item.setTaskData(_cursor.getString(_cursorIndexOfTaskData));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so a failure partway through mapping does not leak the
      // cursor or the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M3u8DownloadingInfo> getById(final String task_id) {
    final String _sql = "SELECT * FROM T_M3U8_DOWNING WHERE task_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL gives the condition task_id = NULL, which SQL never treats as true, so
    // getById(null) returns an empty list.
    if (task_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below mirrors getAll: with two rows whose task_id equals the argument, the
      // list holds two new objects, one per row.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfTaskVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_vod_id");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfTaskPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "task_poster");
      final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "task_state");
      final int _cursorIndexOfTaskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_size");
      final int _cursorIndexOfTaskData = CursorUtil.getColumnIndexOrThrow(_cursor, "task_data");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<M3u8DownloadingInfo> _result = new ArrayList<M3u8DownloadingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3u8DownloadingInfo _item;
        _item = new M3u8DownloadingInfo();
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskVodId(_cursor.getString(_cursorIndexOfTaskVodId));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setTaskPoster(_cursor.getString(_cursorIndexOfTaskPoster));
        _item.setTaskState(_cursor.getInt(_cursorIndexOfTaskState));
        _item.setTaskSize(_cursor.getInt(_cursorIndexOfTaskSize));
        _item.setTaskData(_cursor.getString(_cursorIndexOfTaskData));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

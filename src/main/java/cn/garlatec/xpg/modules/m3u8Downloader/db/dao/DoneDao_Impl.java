/*
 * Implements DoneDao on a RoomDatabase by turning each call into SQL on the t_m3u8_done table. The
 * constructor builds three statement adapters once. Insert, delete and update each run their
 * adapter inside their own transaction, so a thrown error rolls the write back. getAll and getById
 * borrow a pooled query, walk the cursor into fresh M3u8DoneInfo objects, and free the cursor and
 * the query in a finally block. Every method blocks the calling thread until its database work is
 * done.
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

import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DoneInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoneDao_Impl implements DoneDao {
  // Shared by all adapters and queries below; the write methods open and close their transactions
  // on this same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<M3u8DoneInfo> __insertionAdapterOfM3u8DoneInfo;

  private final EntityDeletionOrUpdateAdapter<M3u8DoneInfo> __deletionAdapterOfM3u8DoneInfo;

  private final EntityDeletionOrUpdateAdapter<M3u8DoneInfo> __updateAdapterOfM3u8DoneInfo;

  public DoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds fields in the exact order of the column list in createQuery; a null string is bound as
    // SQL NULL, so each of the six placeholders is always filled.
    this.__insertionAdapterOfM3u8DoneInfo = new EntityInsertionAdapter<M3u8DoneInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and leaves the database to pick the key, while any
        // other id, say 7, is stored as 7. OR ABORT makes a constraint clash, such as an id that
        // already exists, end the statement with an exception.
        return "INSERT OR ABORT INTO `t_m3u8_done` (`id`,`task_id`,`task_data`,`task_name`,`task_vod_id`,`task_poster`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DoneInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getTaskData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskData());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskName());
        }
        if (value.getTaskVodId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskVodId());
        }
        if (value.getTaskPoster() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskPoster());
        }
      }
    };
    this.__deletionAdapterOfM3u8DoneInfo = new EntityDeletionOrUpdateAdapter<M3u8DoneInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id, the primary key, alone: an object with id 5 removes row 5 whatever its
        // other fields say, and an id with no row removes nothing.
        return "DELETE FROM `t_m3u8_done` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DoneInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfM3u8DoneInfo = new EntityDeletionOrUpdateAdapter<M3u8DoneInfo>(__db) {
      @Override
      public String createQuery() {
        // id is set to itself and is also used in WHERE, so an update can never move a row to a
        // new id. The five text columns of the row with that id are overwritten, nulls included.
        return "UPDATE OR ABORT `t_m3u8_done` SET `id` = ?,`task_id` = ?,`task_data` = ?,`task_name` = ?,`task_vod_id` = ?,`task_poster` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, M3u8DoneInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskId());
        }
        if (value.getTaskData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskData());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskName());
        }
        if (value.getTaskVodId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskVodId());
        }
        if (value.getTaskPoster() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskPoster());
        }
        // The seventh placeholder is the WHERE key and carries the same id as the first.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final M3u8DoneInfo doneInfo) {
    // Room's guard: it throws if this blocking call comes from a coroutine that inherited a
    // suspending transaction but is not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfM3u8DoneInfo.insert(doneInfo);
      // Reached only when the insert returned normally. endTransaction in finally then commits;
      // otherwise it rolls back and the exception keeps propagating.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final M3u8DoneInfo doneInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped, so deleting a missing
      // row succeeds silently.
      __deletionAdapterOfM3u8DoneInfo.handle(doneInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final M3u8DoneInfo doneInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded; updating an id that has no row
      // changes nothing and raises no error.
      __updateAdapterOfM3u8DoneInfo.handle(doneInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<M3u8DoneInfo> getAll() {
    // SQLite table names ignore case, so T_M3U8_DONE is the same table the adapters write as
    // t_m3u8_done.
    final String _sql = "SELECT * FROM T_M3U8_DONE";
    // Takes a pooled statement with no bind arguments; it goes back to the pool through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so the table's column order does
      // not matter; a missing column throws instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfTaskData = CursorUtil.getColumnIndexOrThrow(_cursor, "task_data");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfTaskVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_vod_id");
      final int _cursorIndexOfTaskPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "task_poster");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<M3u8DoneInfo> _result = new ArrayList<M3u8DoneInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3u8DoneInfo _item;
        _item = new M3u8DoneInfo();
        // id is read as an int; a text column holding NULL comes back as a null string.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskData(_cursor.getString(_cursorIndexOfTaskData));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setTaskVodId(_cursor.getString(_cursorIndexOfTaskVodId));
        _item.setTaskPoster(_cursor.getString(_cursorIndexOfTaskPoster));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are in finally, so an exception while mapping a row still closes the cursor and
      // returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<M3u8DoneInfo> getById(final String task_id) {
    final String _sql = "SELECT * FROM T_M3U8_DONE WHERE task_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null task_id is bound as NULL, and task_id = NULL is never true in SQL, so getById(null)
    // returns an empty list rather than the rows whose task_id is null.
    if (task_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, task_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping from here matches getAll: one new M3u8DoneInfo per matching row, and an empty
      // list when no row has that task_id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfTaskData = CursorUtil.getColumnIndexOrThrow(_cursor, "task_data");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
      final int _cursorIndexOfTaskVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_vod_id");
      final int _cursorIndexOfTaskPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "task_poster");
      final List<M3u8DoneInfo> _result = new ArrayList<M3u8DoneInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final M3u8DoneInfo _item;
        _item = new M3u8DoneInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setTaskData(_cursor.getString(_cursorIndexOfTaskData));
        _item.setTaskName(_cursor.getString(_cursorIndexOfTaskName));
        _item.setTaskVodId(_cursor.getString(_cursorIndexOfTaskVodId));
        _item.setTaskPoster(_cursor.getString(_cursorIndexOfTaskPoster));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Declares the Room operations on the T_M3U8_DONE table: insert, delete and update of a single
 * M3u8DoneInfo row, reading every row, and reading the rows whose task_id equals a given string.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DoneInfo;

import java.util.List;

@Dao
public interface DoneDao {
    @Insert
    public void insert(M3u8DoneInfo doneInfo);

    /**
     * 删除
     */
    @Delete
    public void delete(M3u8DoneInfo doneInfo);

    /**
     * 更新
     */
    @Update
    public void update(M3u8DoneInfo doneInfo);

    @Query("SELECT * FROM T_M3U8_DONE")
    List<M3u8DoneInfo> getAll();

    @Query("SELECT * FROM T_M3U8_DONE WHERE task_id=? ")
    List<M3u8DoneInfo> getById(String task_id);
}

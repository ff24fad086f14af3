/*
 * Declares the Room operations on T_M3U8_DOWNING: insert, delete and update of one
 * M3u8DownloadingInfo row, reading every row, and reading the rows whose task_id equals a given
 * string, which yields an empty list when none match.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DownloadingInfo;

import java.util.List;

@Dao
public interface DowningDao {
    @Insert
    public void insert(M3u8DownloadingInfo downloadingInfo);

    /**
     * 删除
     */
    @Delete
    public void delete(M3u8DownloadingInfo downloadingInfo);

    /**
     * 更新
     */
    @Update
    public void update(M3u8DownloadingInfo downloadingInfo);

    @Query("SELECT * FROM T_M3U8_DOWNING")
    List<M3u8DownloadingInfo> getAll();

    @Query("SELECT * FROM T_M3U8_DOWNING WHERE task_id=? ")
    List<M3u8DownloadingInfo> getById(String task_id);
}

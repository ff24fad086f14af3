/*
 * Room entity for t_m3u8_done, read and written through its getters and setters; MoveToDoneDb
 * fills it from a downing row, leaving out that row's state and segment count.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A finished download, moved here from t_m3u8_downing.
 */
@Entity(tableName = "t_m3u8_done")
public class M3u8DoneInfo {
    /**
     * 0 before insert, so Room assigns a new value unrelated to the downing row's id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Not unique in the table; DeleteDoneTask removes every row with the id.
     */
    @ColumnInfo(name = "task_id")
    private String taskId;
    /**
     * The task JSON as the downing row last held it.
     */
    @ColumnInfo(name = "task_data")
    private String taskData;
    @ColumnInfo(name = "task_name")
    private String taskName;
    @ColumnInfo(name = "task_vod_id")
    private String taskVodId;
    @ColumnInfo(name = "task_poster")
    private String taskPoster;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskVodId() {
        return taskVodId;
    }

    public void setTaskVodId(String taskVodId) {
        this.taskVodId = taskVodId;
    }

    public String getTaskPoster() {
        return taskPoster;
    }

    public void setTaskPoster(String taskPoster) {
        this.taskPoster = taskPoster;
    }
}

/*
 * Room entity for t_m3u8_downing, read and written through its getters and setters. addM3u8Task
 * fills id, vod id, name, poster and task JSON; saveProgress2DB later rewrites state, segment
 * count and JSON after each segment.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.db.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A download that has not finished: task_data is its M3U8Task as JSON, task_vod_id "vodId|episode".
 */
@Entity(tableName = "t_m3u8_downing")
public class M3u8DownloadingInfo {
    /**
     * 0 until inserted; Room then assigns it, and update and delete find the row by this key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Holds M3U8Task.taskId and is not unique in the table.
     */
    @ColumnInfo(name = "task_id")
    private String taskId;
    @ColumnInfo(name = "task_vod_id")
    private String taskVodId;
    @ColumnInfo(name = "task_name")
    private String taskName;
    @ColumnInfo(name = "task_poster")
    private String taskPoster;
    /**
     * One of the M3U8Task STATE_ values; addM3u8Task leaves it 0, STATE_WAITING, until the first
     * segment is saved.
     */
    @ColumnInfo(name = "task_state")
    private int taskState;
    /**
     * Segments fetched so far.
     */
    @ColumnInfo(name = "task_size")
    private int taskSize;
    /**
     * Rewritten with each segment, so it holds the task's curTs, totalTs and speed as of the last
     * save.
     */
    @ColumnInfo(name = "task_data")
    private String taskData;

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

    public String getTaskVodId() {
        return taskVodId;
    }

    public void setTaskVodId(String taskVodId) {
        this.taskVodId = taskVodId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskPoster() {
        return taskPoster;
    }

    public void setTaskPoster(String taskPoster) {
        this.taskPoster = taskPoster;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getTaskSize() {
        return taskSize;
    }

    public void setTaskSize(int taskSize) {
        this.taskSize = taskSize;
    }

    public String getTaskData() {
        return taskData;
    }

    public void setTaskData(String taskData) {
        this.taskData = taskData;
    }
}

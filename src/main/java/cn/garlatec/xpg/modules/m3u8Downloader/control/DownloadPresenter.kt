/*
 * Keeps the Room records of episode downloads in step with M3U8DownloaderPro. addM3u8Task inserts
 * a downing row and starts the download with a listener that writes each progress report back to
 * that row and, on success, moves the row to the done table. Every query runs on the calling
 * thread, and the listener's callbacks, which arrive on the main thread, query there too.
 */
package cn.garlatec.xpg.modules.m3u8Downloader.control

import android.content.Context
import android.content.Intent

import cn.garlatec.xpg.modules.common.ext.toJson
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8DownloaderPro
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8Library
import cn.garlatec.xpg.modules.m3u8Downloader.OnTaskDownloadListener
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8Task
import cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager
import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DoneInfo
import cn.garlatec.xpg.modules.m3u8Downloader.db.table.M3u8DownloadingInfo
import cn.garlatec.xpg.modules.m3u8Downloader.utils.MD5Utils

/**
 * The download records: a task's id is the MD5 of its playlist URL; it stays in t_m3u8_downing
 * until every segment is in, then moves to t_m3u8_done. Changes are announced by the
 * "acton_refresh" broadcast.
 */
object DownloadPresenter {
    private val db get() = M3U8dbManager.getInstance(M3U8Library.getContext())

    /**
     * Records and starts the episode's download, unless it is recorded already.
     */
    fun addM3u8Task(context: Context?, url: String, name: String, pic: String, vodId: String) {
        // One URL always gives one id, so adding it again returns here whether the first download
        // is running or done.
        val taskId = MD5Utils.encode(url)
        if (checkhasTask(taskId)) return
        val taskData = toJson(M3U8Task(taskId, url, name))
        // Inserted before the download starts, so the first progress report finds the row to
        // update.
        db.downingDao().insert(M3u8DownloadingInfo().apply {
            this.taskId = taskId
            taskVodId = vodId
            taskName = name
            taskPoster = pic
            this.taskData = taskData
        })
        M3U8DownloaderPro.getInstance().download(taskData, name, name, object : OnTaskDownloadListener {
            override fun onStart() {}
            override fun onListen() {}
            override fun onProgress(task: M3U8Task?) {
                // Rewrites the row after each segment with state, segment count and task JSON.
                task?.let { saveProgress2DB(it) }
            }
            override fun onStartDownload(totalTs: Int, curTs: Int) {}
            override fun onDownloading(task: M3U8Task, totalFileSize: Long, itemFileSize: Long, totalTs: Int, curTs: Int, url: String?) {}
            override fun onSuccess(m3U8: M3U8?) {
                MoveToDoneDb(taskId)
                notifyGlobal()
            }
            override fun onError(errorMsg: Throwable?) {}
            override fun onMerge() {}
            override fun onPause(task: M3U8Task?) {}
        })
        // Announces the new row now; success announces again after the move.
        notifyGlobal()
    }

    /**
     * Takes the URL and hashes it, where getTaskById takes the id itself.
     */
    fun getM3u8DownLoading(url: String): List<M3u8DownloadingInfo> = db.downingDao().getById(MD5Utils.encode(url))

    fun getM3u8Done(url: String): List<M3u8DoneInfo> = db.doneDao().getById(MD5Utils.encode(url))

    /**
     * The unfinished task's data, null when there is none.
     */
    fun getTaskById(taskId: String): String? = db.downingDao().getById(taskId).firstOrNull()?.taskData

    fun checkhasTask(taskId: String): Boolean =
        db.downingDao().getById(taskId).isNotEmpty() || db.doneDao().getById(taskId).isNotEmpty()

    fun saveProgress2DB(task: M3U8Task) {
        // Every row with this id is updated in place, found again through the DAO so the update
        // matches its key.
        db.downingDao().getById(task.taskId).forEach {
            it.taskState = task.state
            it.taskSize = task.curTs
            it.taskData = toJson(task)
            db.downingDao().update(it)
        }
    }

    /**
     * Moves the finished task's record to t_m3u8_done; nothing happens when it is there already.
     */
    fun MoveToDoneDb(taskId: String) {
        // Copies name, vod id, poster and task JSON but not state or segment count; the done row
        // gets its own new id before the downing row is deleted.
        db.downingDao().getById(taskId).forEach {
            db.doneDao().insert(M3u8DoneInfo().apply {
                this.taskId = it.taskId
                taskData = it.taskData
                taskName = it.taskName
                taskVodId = it.taskVodId
                taskPoster = it.taskPoster
            })
            db.downingDao().delete(it)
        }
    }

    /**
     * Removes only the record; the task's folder and segments are not touched here.
     */
    fun DeleteTask(taskId: String) {
        db.downingDao().getById(taskId).forEach { db.downingDao().delete(it) }
        notifyGlobal()
    }

    fun DeleteDoneTask(taskId: String) {
        db.doneDao().getById(taskId).forEach { db.doneDao().delete(it) }
        notifyGlobal()
    }

    fun notifyGlobal() {
        M3U8Library.getContext().sendBroadcast(Intent("acton_refresh"))
    }
}

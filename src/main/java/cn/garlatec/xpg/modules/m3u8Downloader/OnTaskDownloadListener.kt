package cn.garlatec.xpg.modules.m3u8Downloader

import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8Task

/**
 * What a download reports, on the main thread.
 */
interface OnTaskDownloadListener {
    fun onStart()
    /** The listener joined a download that is running. */
    fun onListen()
    fun onProgress(task: M3U8Task?)
    /** The playlist is read: totalTs segments, curTs of them already on storage. */
    fun onStartDownload(totalTs: Int, curTs: Int)
    fun onDownloading(task: M3U8Task, totalFileSize: Long, itemFileSize: Long, totalTs: Int, curTs: Int, url: String?)
    fun onSuccess(m3U8: M3U8?)
    fun onError(errorMsg: Throwable?)
    /** Every segment is in; the local playlist is being written. */
    fun onMerge()
    fun onPause(task: M3U8Task?)
}

package cn.garlatec.xpg.modules.m3u8Downloader.bean

/**
 * One episode's download; its JSON is the task_data of the records.
 */
data class M3U8Task(
    val taskId: String,
    val url: String,
    val name: String
) {
    /** STATE_WAITING, STATE_DOWNLOADING, STATE_ERROR or STATE_DONE. */
    var state: Int = STATE_WAITING
    var curTs: Int = 0
    var totalTs: Int = 0
    /** Bytes per second of the last segment, as "512.0 KB/s". */
    var formatSpeed: String = ""

    companion object {
        const val STATE_WAITING = 0
        const val STATE_DOWNLOADING = 2
        const val STATE_ERROR = 3
        const val STATE_DONE = 4
    }
}

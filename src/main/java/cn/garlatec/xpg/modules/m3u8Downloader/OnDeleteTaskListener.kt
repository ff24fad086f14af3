package cn.garlatec.xpg.modules.m3u8Downloader

/**
 * What a deletion reports: onStart on the calling thread, the rest from the downloader's thread.
 */
interface OnDeleteTaskListener {
    fun onStart()
    fun onSuccess()
    fun onFail()
    fun onError(errorMsg: Throwable?)
}

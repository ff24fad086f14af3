package cn.garlatec.xpg.modules.player

import cn.garlatec.xpg.modules.common.ext.mmkv
import cn.garlatec.xpg.modules.m3u8Downloader.utils.MD5Utils

import xyz.doikki.videoplayer.player.ProgressManager

/**
 * Keeps each stream's play position in MMKV, so a stream opened again goes on where it stopped.
 */
class ProgressManagerImpl : ProgressManager() {
    override fun saveProgress(url: String?, progress: Long) {
        if (url.isNullOrEmpty()) return
        mmkv.encode(key(url), progress)
    }

    override fun getSavedProgress(url: String?): Long =
        if (url.isNullOrEmpty()) 0 else mmkv.decodeLong(key(url))

    private fun key(url: String) = "play_progress_" + MD5Utils.encode(url)
}

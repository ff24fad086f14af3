package cn.garlatec.xpg.modules.downloader.database

import android.content.Context

/**
 * The application context that the downloads and the home screen's checks use; set at start.
 */
object DownloadProvider {
    lateinit var context: Context
}

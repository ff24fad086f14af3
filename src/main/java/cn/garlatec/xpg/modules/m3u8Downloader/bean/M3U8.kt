package cn.garlatec.xpg.modules.m3u8Downloader.bean

import java.io.File

/**
 * A downloaded playlist: its segments in the task's folder and the local playlist that names them.
 */
data class M3U8(
    val url: String,
    val dir: File,
    val tsFiles: List<File>,
    val playlist: File
)

package cn.garlatec.xpg.modules.common.model

/**
 * A newer release: the notes (lines split by ';'), where its APK is and whether it is required (1).
 */
data class UpdateInfo(
    val version: String,
    val summary: String,
    val url: String,
    val is_required: Int
)

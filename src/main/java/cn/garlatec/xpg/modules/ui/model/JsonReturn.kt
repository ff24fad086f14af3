package cn.garlatec.xpg.modules.ui.model

/**
 * The web API's envelope: code 1 is success; totalcount counts all matches of a paged list.
 */
data class JsonReturn<T>(
    val code: Int,
    val msg: String,
    val data: T,
    val totalcount: Int
)

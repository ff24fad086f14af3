/*
 * Plain class, so equality is by reference; the data map stays mutable.
 */
package cn.garlatec.xpg.modules.common.model

class DownloadItem(
    val name: String,
    val imgUrl: String,
    val type: Int,
    val data: MutableMap<Int, String>,
    val vodId: String
)

/*
 * Value record whose generated equals compares all eight fields, including each list by content.
 */
package cn.garlatec.xpg.modules.common.model

data class MovieDownload(
    val id: Int,
    val cid: Int,
    val name: String,
    val pic: String,
    val url: String,
    val crtDownList: List<String>,
    val nowDownList: List<String>,
    val allDownList: List<String>
)

/*
 * Value record pairing an integer type and key with a URL string.
 */
package cn.garlatec.xpg.modules.common.model

data class MovieUrl(
    val type: Int,
    val key: String,
    val url: String
)

/*
 * Value record of a user; the generated equals and toString include the token.
 */
package cn.garlatec.xpg.modules.common.model

data class UserInfo(
    val id: Int,
    val account: String,
    val name: String,
    val pic: String,
    val token: String,
    val vip: Boolean,
    val vipEndTime: Long,
    val coin: Int,
    val loginTime: Long
)

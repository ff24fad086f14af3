package cn.garlatec.xpg.modules.common.model

/**
 * The signed-in user as tokenlogin returns it; user_end_time is the VIP end in seconds, 0 for none.
 */
data class UserInfoData(
    val user_id: Int,
    val user_name: String,
    val user_nick_name: String,
    val user_end_time: Long,
    val share_url: String?,
    val group: UserInfoGroup?
)

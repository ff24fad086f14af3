package cn.garlatec.xpg.modules.common.util

import cn.garlatec.xpg.modules.common.model.UserInfoData

/**
 * The signed-in user of this run; tokenlogin fills it on the home screen.
 */
object UserManager {
    /**
     * The user who shared the app, read from an "XPGSHARE://<name>" clipboard text; sent with
     * tokenlogin.
     */
    var referer: String = ""

    private var userInfo: UserInfoData? = null

    fun login(user: UserInfoData) {
        userInfo = user
    }

    /**
     * Forgets the user and tells the screens that show it.
     */
    fun logout() {
        userInfo = null
        EventLiveDataBus.get().with("watch_user_event", Boolean::class.java).postValue(true)
    }

    fun hasLogin(): Boolean = userInfo != null

    fun getUserInfo(): UserInfoData? = userInfo

    /**
     * The VIP end in seconds, 0 without a user.
     */
    fun getVipEndTime(): Long = userInfo?.user_end_time ?: 0L

    fun isVip(): Boolean = getVipEndTime() * 1000 > System.currentTimeMillis()
}

/*
 * Wraps ARouter navigation to the three player screens. Each function builds a postcard from a
 * RouterPath.Player route, attaches its arguments as extras under BaseConstant keys and starts
 * navigation from the given context. The receiving screens must read the same keys, so the path
 * and key constants are the contract between caller and target.
 */
package cn.garlatec.xpg.modules.common.router

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.Movie

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 跳转到在线视频播放界面
 */
fun gotoOnlinePlayerActivity(
    activity: Activity,
    view: View?,
    vid: Movie,
    fromRelate: Boolean = false
) {
    // The postcard is kept in a variable because transition options are added only when a view is
    // given.
    val bundle = ARouter.getInstance().build(RouterPath.Player.PATH_PLAYER_ONLINE)
    if (view != null) {
        // The target view needs the same transition name for the element to animate.
        bundle.withOptionsCompat(
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                view,
                BaseConstant.SHARED_ELEMENT_NAME
            )
        )
    }
    // Extras are attached after the optional transition; the Movie goes in as an object extra and
    // fromRelate defaults to false.
    bundle.withObject(
        BaseConstant.ONLINE_MODE_KEY,
        vid
    )
        .withBoolean(BaseConstant.ONLINE_IS_FROM_RELATE_KEY, fromRelate)
        .navigation(activity)
}

/**
 * 跳转到视频存储播放页面
 */
fun gotoStorePlayerActivity(
    activity: Activity,
    view: View?,
    url: String,
    name: String
) {
    ARouter.getInstance().build(RouterPath.Player.PATH_PLAYER_STORE)
        .withString(BaseConstant.STORE_URL_KEY, url)
        .withString(
            BaseConstant.STORE_NAME_KEY,
            name
        )
        .navigation(activity)
}

/**
 * 跳转到投屏页面
 */
fun gotoProjectionActivity(
    activity: Context,
    url: String,
    name: String
) {
    ARouter.getInstance().build(RouterPath.Player.PATH_PLAYER_PROJECTION)
        .withString(BaseConstant.PROJECTION_URL_KEY, url)
        .withString(BaseConstant.PROJECTION_NAME_KEY, name)
        .navigation(activity)
}

package cn.garlatec.xpg.modules.common.router

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.app.ActivityOptionsCompat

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
    val bundle = ARouter.getInstance().build(RouterPath.Player.PATH_PLAYER_ONLINE)
    // Without a source view the player opens with the default animation instead of a
    // shared-element one.
    if (view != null) {
        // "share_image" is the transition name; the target view needs the same name for the
        // element to animate.
        bundle.withOptionsCompat(
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                view,
                "share_image"
            )
        )
    }
    // Renaming either key requires the same rename wherever these extras are read.
    bundle.withObject(
        "online_mode_key",
        vid
    )
        .withBoolean("online_is_from_relate_key", fromRelate)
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
        .withString("store_url_key", url)
        .withString(
            "store_name_key",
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
    // With a non-Activity context ARouter starts the screen in a new task.
    ARouter.getInstance().build(RouterPath.Player.PATH_PLAYER_PROJECTION)
        .withString("projection_url_key", url)
        .withString("projection_name_key", name)
        .navigation(activity)
}

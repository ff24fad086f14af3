/*
 * Copies the route extras into a PlayerOnlineActivity when initData calls inject. One JSON extra
 * is parsed twice, as MovieDetail and as Movie, through the SerializationService found by
 * navigation; without that service neither field is set and an error is logged. fromRelate keeps
 * its value when its extra is absent.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.util.Log

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.model.MovieDetail
import cn.garlatec.xpg.modules.player.ViewAttr

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayerOnlineActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlayerOnlineActivity
        serializationService?.run {
            substitute.videoModel = parseObject(substitute.intent.getStringExtra("online_mode_key"), object : TypeWrapper<MovieDetail>() {}.type)
        } ?: Log.e("ARouter::", "You want automatic inject the field 'videoModel' in class 'PlayerOnlineActivity' , then you should implement 'SerializationService' to support object auto inject!")
        serializationService?.run {
            substitute.video = parseObject(substitute.intent.getStringExtra("online_mode_key"), object : TypeWrapper<Movie>() {}.type)
        } ?: Log.e("ARouter::", "You want automatic inject the field 'video' in class 'PlayerOnlineActivity' , then you should implement 'SerializationService' to support object auto inject!")
        substitute.fromRelate = substitute.intent.getBooleanExtra("online_is_from_relate_key", substitute.fromRelate)
        // Assigned only when the Parcelable extra exists, which is what isInitViewAttr later
        // tests.
        substitute.intent.getParcelableExtra<ViewAttr>("online_is_from_playlist_key")?.let { substitute.viewAttr = it }
    }
}

package cn.garlatec.xpg.modules.ui.activity

import android.widget.Toast

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.PlayerActivityStoreBinding
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8DownloaderPro
import cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager
import cn.garlatec.xpg.modules.ui.viewmodel.PlayerStoreViewModel


import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import xyz.doikki.videocontroller.StandardVideoController

/**
 * Plays a downloaded episode from storage; the route hands it the task id as store_url_key.
 */
@AndroidEntryPoint
class PlayerStoreActivity : BaseVmVbActivity<PlayerStoreViewModel, PlayerActivityStoreBinding>() {

    override val getLayoutRes: Int
        get() = R.layout.player_activity_store

    override fun initData() {
        val taskId = intent.getStringExtra(BaseConstant.STORE_URL_KEY) ?: ""
        val done = M3U8dbManager.getInstance(this).doneDao().getById(taskId).firstOrNull()
        val playlist = done?.let { File(M3U8DownloaderPro.getInstance().getTaskDir(it.taskId), "index.m3u8") }
        if (playlist == null || !playlist.exists()) {
            Toast.makeText(this, "本地视频不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent(intent.getStringExtra(BaseConstant.STORE_NAME_KEY), false)
        mBind.mPlayer.setVideoController(controller)
        mBind.mPlayer.setUrl(playlist.absolutePath)
        mBind.mPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        mBind.mPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.mPlayer.release()
    }

    override fun onBackPressed() {
        if (!mBind.mPlayer.onBackPressed()) super.onBackPressed()
    }
}

package cn.garlatec.xpg.modules.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.PlayerActivityProjectionBinding
import cn.garlatec.xpg.modules.common.base.activity.BaseBindActivity
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.ui.adapter.PlayerProjectionAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo
import org.fourthline.cling.support.avtransport.callback.Next
import org.fourthline.cling.support.avtransport.callback.Pause
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.Seek
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume

import java.util.Locale

/**
 * 电视投屏: lists the renderers on the network, casts the episode to the one chosen and controls it;
 * the route hands it projection_url_key and projection_name_key.
 */
class PlayerProjectionActivity : BaseBindActivity<PlayerActivityProjectionBinding>() {
    private val mAdapter = PlayerProjectionAdapter()
    private val mHandler = Handler(Looper.getMainLooper())
    private var mUpnpService: AndroidUpnpService? = null
    private var mDevice: Device<*, *, *>? = null
    private var mVolume = 50
    private var mPosition = 0L
    private var mDuration = 0L

    private val mRegistryListener = object : DefaultRegistryListener() {
        override fun deviceAdded(registry: Registry, device: Device<*, *, *>) {
            runOnUiThread { if (!mAdapter.data.contains(device)) mAdapter.addData(device) }
        }
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val upnp = service as AndroidUpnpService
            mUpnpService = upnp
            upnp.registry.addListener(mRegistryListener)
            mAdapter.setList(upnp.registry.devices)
            upnp.controlPoint.search()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mUpnpService = null
        }
    }

    /** Reads the renderer's position every second while an episode is cast. */
    private val mPositionPoll = object : Runnable {
        override fun run() {
            execute(object : GetPositionInfo(avTransport()) {
                override fun received(invocation: ActionInvocation, positionInfo: PositionInfo) {
                    runOnUiThread { showPosition(positionInfo.trackElapsedSeconds, positionInfo.trackDurationSeconds) }
                }

                override fun failure(invocation: ActionInvocation, operation: UpnpResponse, defaultMsg: String?) {}
            })
            mHandler.postDelayed(this, 1000)
        }
    }

    override val getLayoutRes: Int
        get() = R.layout.player_activity_projection

    override fun initData() {
        mBind.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mBind.mRecyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btn_projection_play)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                cast(mAdapter.data[position])
            }
        })
        mBind.btBack.setOnClickListener { finish() }
        mBind.btSearch.setOnClickListener { mUpnpService?.controlPoint?.search() }
        mBind.btPlay.setOnClickListener { control(object : Play(avTransport()) { override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m) }, "播放中") }
        mBind.btPause.setOnClickListener { control(object : Pause(avTransport()) { override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m) }, "已暂停") }
        mBind.btStop.setOnClickListener { control(object : Stop(avTransport()) { override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m) }, "已停止") }
        mBind.btNext.setOnClickListener { control(object : Next(avTransport()) { override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m) }, "下一集") }
        mBind.btForward.setOnClickListener { seek(mPosition + 15) }
        mBind.btBackward.setOnClickListener { seek(mPosition - 15) }
        mBind.btVolueUp.setOnClickListener { volume(mVolume + 10) }
        mBind.btVolueDown.setOnClickListener { volume(mVolume - 10) }
        mBind.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mDuration > 0) seek(mDuration * seekBar.progress / seekBar.max)
            }
        })
        bindService(Intent(this, AndroidUpnpServiceImpl::class.java), mConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mPositionPoll)
        mUpnpService?.registry?.removeListener(mRegistryListener)
        unbindService(mConnection)
        super.onDestroy()
    }

    /**
     * Sends the episode to the renderer and starts it there.
     */
    private fun cast(device: Device<*, *, *>) {
        mDevice = device
        val url = intent.getStringExtra(BaseConstant.PROJECTION_URL_KEY) ?: return
        execute(object : SetAVTransportURI(avTransport(), url, intent.getStringExtra(BaseConstant.PROJECTION_NAME_KEY)) {
            override fun success(invocation: ActionInvocation) {
                runOnUiThread {
                    control(object : Play(avTransport()) { override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m) }, "播放中")
                    mHandler.removeCallbacks(mPositionPoll)
                    mHandler.post(mPositionPoll)
                }
            }

            override fun failure(invocation: ActionInvocation, operation: UpnpResponse, defaultMsg: String?) = fail(defaultMsg)
        })
    }

    private fun seek(seconds: Long) {
        val target = seconds.coerceIn(0, if (mDuration > 0) mDuration else seconds.coerceAtLeast(0))
        control(object : Seek(avTransport(), String.format(Locale.US, "%02d:%02d:%02d", target / 3600, target / 60 % 60, target % 60)) {
            override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m)
        }, null)
        showPosition(target, mDuration)
    }

    private fun volume(volume: Int) {
        val target = volume.coerceIn(0, 100)
        control(object : SetVolume(renderingControl(), target.toLong()) {
            override fun failure(i: ActionInvocation, o: UpnpResponse, m: String?) = fail(m)
        }, "音量 $target")
        mVolume = target
    }

    /**
     * Runs the action on the chosen renderer and tells what was asked of it.
     */
    private fun control(callback: ActionCallback, done: String?) {
        if (mDevice == null) {
            Toast.makeText(this, "请先选择投屏设备", Toast.LENGTH_SHORT).show()
            return
        }
        execute(callback)
        done?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    private fun execute(callback: ActionCallback) {
        mUpnpService?.controlPoint?.execute(callback)
    }

    private fun avTransport(): Service? = mDevice?.findService(UDAServiceType("AVTransport"))

    private fun renderingControl(): Service? = mDevice?.findService(UDAServiceType("RenderingControl"))

    private fun showPosition(position: Long, duration: Long) {
        mPosition = position
        mDuration = duration
        mBind.mTextProgress.text = String.format(Locale.US, "%02d:%02d / %02d:%02d", position / 60, position % 60, duration / 60, duration % 60)
        if (duration > 0) mBind.seekbarProgress.progress = (position * mBind.seekbarProgress.max / duration).toInt()
    }

    private fun fail(message: String?) {
        runOnUiThread { Toast.makeText(this, "投屏失败：$message", Toast.LENGTH_SHORT).show() }
    }
}

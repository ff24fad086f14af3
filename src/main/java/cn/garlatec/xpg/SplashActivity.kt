/*
 * Shows a splash-screen ad before opening the home screen. initData, which the base class runs
 * from onCreate, loads a base URL through NetUtil, sets it as the web API host, reads the display
 * style from the intent and then asks for runtime permissions. Whatever the permission result,
 * requestSplashAd may adjust the custom skip layout, then loads the ad into the mAdLayout frame.
 * An ad error or dismissal opens HomeActivity, and so does any resume after the activity has once
 * stopped.
 */
package cn.garlatec.xpg

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import cn.garlatec.xpg.databinding.ActivitySplashBinding
import cn.garlatec.xpg.modules.common.base.activity.BaseBindActivity
import cn.garlatec.xpg.modules.common.global.Configurator
import cn.garlatec.xpg.modules.common.util.NetUtil
import cn.garlatec.xpg.modules.ui.activity.HomeActivity
import com.youxiao.ssp.ad.bean.SSPAd
import com.youxiao.ssp.ad.core.AdClient
import com.youxiao.ssp.ad.listener.AdLoadAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : BaseBindActivity<ActivitySplashBinding>() {

    @Inject
    lateinit var mConfigurator: Configurator
    /**
     * Set to true by the first onStop and never reset, so every later onResume goes straight to
     * the home screen.
     */
    private var canSkip = false
    /**
     * Taken from the SHOW_STYLE intent extra, defaulting to 0; any value other than 17 or 18
     * leaves the custom layout's visibility as the layout file sets it.
     */
    private var showStyle:Int = 0
    val SHOW_STYLE:String = "SHOW_STYLE"
    /**
     * Style 17 hides the custom skip layout, and style 18 shows it.
     */
    val SHOW_STYLE_NOT_FULL = 17 //非全面屏
    val SHOW_STYLE_CUSTOM_SCREEN = 18
    private val REQUEST_CODE = 2

    /**
     * Stays empty until requestPermission fills it; the result callback reads it index by index
     * alongside grantResults.
     */
    private var mDynamicPermissions = arrayOf<String>()

    @Inject
    lateinit var netutil: NetUtil

    override val getLayoutRes: Int
        get() = R.layout.activity_splash

    override fun initData() {
        mBind.context = this@SplashActivity
        GlobalScope.launch {
            val baseUrl = loadbaseurl()
            // The host is configured before any permission request or ad load starts.
            mConfigurator.withWebApiHost(baseUrl).configure()
            if(intent != null){
                showStyle =  intent.getIntExtra(SHOW_STYLE,0)
            }
            // Runtime permission requests exist only from API 23 (M); older devices request the ad
            // directly, on the main thread, as it changes views.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                 requestPermission()
            }else{
                 runOnUiThread { requestSplashAd() }
            }
        }
    }

    private fun requestPermission(){
        mDynamicPermissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        requestPermissions(mDynamicPermissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == REQUEST_CODE){
            val sbPermissionReach = StringBuffer()
            // Bounding the loop by the shorter array keeps both indexes in range; an empty
            // grantResults skips the toast entirely.
            val min = min(grantResults.size, mDynamicPermissions.size)
            if (min > 0) {
                for (i in 0 until min) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//没有同意必要权限
                        if (sbPermissionReach.isEmpty()) {
                            sbPermissionReach.append("请同意必要权限:")
                        }
                        // After trimIndent this appends a newline and then the permission name, so
                        // if only READ_EXTERNAL_STORAGE is denied the toast shows the header, then
                        // android.permission.READ_EXTERNAL_STORAGE on its own line.
                        sbPermissionReach.append(
                            """
                        
                        ${mDynamicPermissions[i]}
                        """.trimIndent()
                        )
                    }
                }
                if (sbPermissionReach.isNotEmpty()) {//未满足所有必要权限
                    Toast.makeText(this, sbPermissionReach.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            requestSplashAd() //无论权限获取结果如何
        }
    }

    /**
     * 请求开屏广告
     */
    private fun requestSplashAd() {
        if(showStyle == SHOW_STYLE_NOT_FULL){ //投屏 小白条靠系统拍定义处理。
            val customLayout = findViewById<FrameLayout>(R.id.customLayout) //非全面屏跳过按钮界面布局
            customLayout.visibility = View.INVISIBLE
        }else if(showStyle == SHOW_STYLE_CUSTOM_SCREEN){ //投屏 小白条靠自定义按钮
            val customLayout = findViewById<FrameLayout>(R.id.customLayout) //非全面屏跳过按钮界面布局
            customLayout.visibility = View.VISIBLE
        }
        // 配置开屏广告位父布局
        val adLayout = findViewById<FrameLayout>(R.id.mAdLayout)
        // A new ad client is built for each request and bound to this activity.
        val adClient = AdClient(this)
        //请求加载开屏广告
        adClient.requestSplashAd(adLayout, "10983", object : AdLoadAdapter() {
            // Showing the ad only forwards to the adapter; leaving the splash waits for dismissal
            // or an error.
            override fun onAdShow(sspAd: SSPAd) {
                super.onAdShow(sspAd)
                // 广告展示成功
            }
            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                //广告请求失败
                gotoMainActivity()
            }
            override fun onAdDismiss(ad: SSPAd) {
                super.onAdDismiss(ad)
                //广告被关闭，建议在这个回调中跳转至您的应用主页面
                gotoMainActivity()
            }
        })
    }

    /**
     * 跳转至主页面
     */
    private fun gotoMainActivity(){
        // From the ad callbacks, or from onResume after an ad took the user away; the splash then
        // finishes, so it does not stay behind the home screen.
        startActivity(Intent(this@SplashActivity,HomeActivity::class.java))
        finish()
    }
    override fun onResume() {
        super.onResume()
        // This covers the case where the user leaves the splash, for example by tapping the ad,
        // and then comes back to it.
        if(canSkip)
            gotoMainActivity()
    }
    override fun onStop() {
        super.onStop()
        canSkip = true
    }
    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * This runs inside the GlobalScope coroutine, so the lookup happens off the main thread.
     */
    private fun loadbaseurl(): String {
        return netutil.loadbaseurl()
    }
}

/*
 * Hosts four tab fragments in one container, switched from a bottom navigation bar, and on every
 * start checks storage permissions and asks the server for an app update. A tab selection goes
 * through saveAndSwitch into the view model and switchFragment, and the view model's selected
 * value also drives switchFragment through the observer set in initData. Each tab fragment is
 * built once through ARouter, tagged with its route path and afterwards only hidden or shown. A
 * Handler made in onStart passes messages to onMessage, which shows error toasts and download
 * progress. While no user is logged in, each gain of window focus runs a token login that can
 * carry a referer read from the clipboard.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.Manifest
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.content.ClipboardManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.immersionStatusBar
import cn.garlatec.xpg.modules.common.ext.infoToast
import cn.garlatec.xpg.modules.common.router.RouterPath
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.common.util.NetUtil
import cn.garlatec.xpg.modules.common.util.UpdateUtil
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.common.util.Utils
import cn.garlatec.xpg.modules.downloader.database.DownloadProvider
import cn.garlatec.xpg.modules.downloader.permission.MyPermissionActivity
import cn.garlatec.xpg.modules.downloader.permission.core.IPermission
import cn.garlatec.xpg.modules.downloader.permission.util.PermissionUtils
import cn.garlatec.xpg.modules.ui.api.UIApi
import cn.garlatec.xpg.modules.ui.viewmodel.HomeViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import ghost.f
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<HomeViewModel, ViewDataBinding>() {

    @Inject
    lateinit var uiApi: UIApi

    @Inject
    lateinit var netUtil: NetUtil

    /**
     * Assigned anew in each onStart; reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeHandler: Handler
    /**
     * Total size from a DOWNLOAD_GETFILESIZE message; it is the divisor for the progress
     * percentage.
     */
    private var countSize = 0f
    private var currentSize = 0f
    /**
     * Each tab fragment is cached here once found by tag or created, so later switches reuse it
     * rather than building a new one.
     */
    private var mHallFragment: Fragment? = null
    private var mWarehouseFragment: Fragment? = null
    private var mDownloadFragment: Fragment? = null
    private var mMineFragment: Fragment? = null

    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Time of the last back press; it starts at 0, so the first press is always more than 2000 ms
     * later and only shows the exit hint.
     */
    private var mExitTime: Long = 0

    override val getLayoutRes: Int get() {
        return R.layout.home_activity
    }

    /**
     * Turns off the shared element overlay and sets a container transform callback for shared
     * element transitions that leave this screen.
     */
    override fun initWindow() {
        window.setSharedElementsUseOverlay(false)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
    }

    override fun initView() {
        val decorView: View = window.decorView
        // The status bar styling is applied only when the decor view does not already fit system
        // windows.
        if (!ImmersionBar.checkFitsSystemWindows(decorView)) {
            immersionStatusBar(true, android.R.color.white, true, 0.2f)
        }
        initBottomNavigation()
    }

    override fun initData() {
        // Each selected position the view model emits re-runs switchFragment, which also brings
        // back the saved tab when the screen is built again.
        observerKt(mViewModel.getSelected()) {
            switchFragment(it)
        }
    }

    override fun initEvent() {
    }

    override fun onStart() {
        // Called before super.onStart on every start.
        f.Call(this)
        super.onStart()
        homeHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                onMessage(msg)
            }
        }
        // Both checks run on every onStart, not only on the first, so returning to this screen can
        // ask again.
        checkPermission()
        checkUpgrade()
    }

    /**
     * Size messages carry their value in msg.obj as a Float; any other type there fails the cast
     * with a ClassCastException.
     */
    fun onMessage(msg: Message?) {
        if (msg != null) {
            when (msg.what) {
                Utils.ERROR -> {
                    Toast.makeText(applicationContext, "服务器内部异常", Toast.LENGTH_LONG).show()
                }
                Utils.DOWNLOAD_ERROR -> {
                    Toast.makeText(applicationContext, "下载失败", Toast.LENGTH_LONG).show()
                }
                Utils.DOWNLOAD_GETFILESIZE -> {
                    countSize = msg.obj as Float
                }
                Utils.DOWNLOAD_UPDATESIZE -> {
                    // Example: after a size message of 200f, an update of 50f shows "正在下载更新 25%",
                    // and an update of 200f or more hides the text.
                    currentSize = msg.obj as Float
                    findViewById<TextView>(R.id.tv_update_msg).text =
                        "正在下载更新 " + (currentSize / countSize * 100).toInt() + "%"
                    if (currentSize >= countSize) {
                        findViewById<TextView>(R.id.tv_update_msg).visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // A login is tried only while logged out and only when focus is gained, so every focus
        // gain in that state tries again.
        if (!UserManager.hasLogin()) {
            if (hasFocus) {
                tokenlogin()
            }
        }

    }

    private fun tokenlogin() {
        val mmkv = MMKV.defaultMMKV()
        // No user yet: take a share referer ("XPGSHARE://<referer>") from the clipboard
        if(mmkv.getString("XPG_USERNAME",null) ==null){
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // A null clip counts as zero items, so the clipboard is read only when it holds at
            // least one item.
            if (cm.primaryClip?.itemCount ?: 0 > 0) {
                val item = cm.primaryClip!!.getItemAt(0)
                // A clip of a URI or an intent has no text; it is read as empty.
                val content: CharSequence = item.text ?: ""
                if (content.startsWith("XPGSHARE://")) {
                    val analysis = content.subSequence(11, content.length).toString()
                    UserManager.referer = analysis
                }

            }

        }

        lifecycleScope.launch {
            // A failed login leaves the user logged out; the next focus gain tries again.
            val token = try {
                // Sends the login token, a client string of "ANDROID " followed by the package
                // name and then the version with no space between them, and the current time in
                // whole seconds.
                uiApi.tokenlogin(
                    netUtil.buildLoginToken(),
                    "ANDROID " + Utils.getCurrentPackageName(DownloadProvider.context) + Utils.getVersion(DownloadProvider.context),
                    (System.currentTimeMillis() / 1000).toInt(),
                    UserManager.referer
                )
            } catch (e: Exception) {
                return@launch
            }
            // Saving the user name means later calls skip the clipboard lookup.
            mmkv.putString("XPG_USERNAME",token.data.user_name)
            UserManager.login(token.data)
            val loginResultLiveEvent =
                EventLiveDataBus.get().with("watch_user_event")
            // Posts true on the "watch_user_event" channel so its observers learn that a login
            // succeeded.
            loginResultLiveEvent.value = true
        }
    }

    private fun checkPermission() {
        // When this returns true no request is made; otherwise the request goes out with the fixed
        // request code 1365.
        if (PermissionUtils.hasPermissionRequest(DownloadProvider.context, *permissions)) {
            return
        }
        MyPermissionActivity.requestPermissionAction(
            DownloadProvider.context,
            permissions,
            1365,
            object : IPermission {

                // The three outcomes are only logged; the activity goes on the same way whatever
                // the user chooses.
                override fun granted() {
                    Log.d("APP", "granted: ")
                }

                override fun cancel() {
                    Log.d("APP", "cancel: ")
                }

                override fun denied() {
                    Log.d("APP", "denied: ")
                }

            })
    }

    private fun checkUpgrade() {
        lifecycleScope.launch {
            // When the request fails, or the response or its data is null, no update dialog is shown.
            val resultData = try {
                // Sends the app version and the fixed value "3"; a null response becomes a null
                // result through the safe call.
                uiApi.checkUpdate(Utils.getVersion(applicationContext), "3")?.data
            } catch (e: Exception) {
                null
            }
            if (resultData != null) {
                //显示更新提示对话框
                UpdateUtil.showUpdateDialog(this@HomeActivity, resultData.summary, resultData.url, resultData.is_required, getUpdateApkFile())
            }
        }
    }

    private fun initBottomNavigation() {
        // A null tint list lets the menu icons show their own colours instead of one tint.
        findViewById<BottomNavigationView>(R.id.mBottomNavigationView).itemIconTintList = null
        findViewById<BottomNavigationView>(R.id.mBottomNavigationView).setOnNavigationItemSelectedListener { menuItem ->

            when (menuItem.itemId) {

                R.id.item_hall -> {
                    saveAndSwitch(0)
                }

                R.id.item_warehouse -> {
                    saveAndSwitch(1)
                }

                R.id.item_download -> {
                    saveAndSwitch(2)

                }

                R.id.item_person -> {
                    saveAndSwitch(3)
                }

                else -> {

                }

            }

            // Returning true marks the tapped item as selected, even for an id matched by no
            // branch.
            true
        }
    }

    private fun saveAndSwitch(position: Int) {
        // The position is saved before switching so the view model keeps the tab across a rebuild.
        mViewModel.saveSelect(position)
        switchFragment(position)
    }

    /**
     * Hides every known tab, then shows the one at the given position or creates and adds it; a
     * position outside 0 to 3 leaves every tab hidden.
     */
    private fun switchFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // After a rotation or a restore the fragment manager holds the earlier tabs under their tags.
        mHallFragment = mHallFragment ?: fragmentManager.findFragmentByTag(RouterPath.Hall.PATH_HALL_HOME)
        mWarehouseFragment = mWarehouseFragment ?: fragmentManager.findFragmentByTag(RouterPath.Warehouse.PATH_WAREHOUSE_HOME)
        mDownloadFragment = mDownloadFragment ?: fragmentManager.findFragmentByTag(RouterPath.Download.PATH_DOWNLOAD_HOME)
        mMineFragment = mMineFragment ?: fragmentManager.findFragmentByTag(RouterPath.Person.PATH_PERSON_HOME)
        // Hiding all tabs first, the target included, is undone for the target by the show later
        // in the same transaction, so only it stays visible.
        hideFragments(transaction)
        when (position) {
            0 -> {

                if (mHallFragment != null) {
                    transaction.show(mHallFragment!!)
                } else {
                    // The router result is cast straight to Fragment; anything else there fails
                    // with a ClassCastException.
                    val fragment = ARouter.getInstance().build(RouterPath.Hall.PATH_HALL_HOME).navigation() as Fragment
                    mHallFragment = fragment
                    // The tag is the route path, by which a restored fragment is found again.
                    transaction.add(R.id.mContentFL, fragment, RouterPath.Hall.PATH_HALL_HOME)

                }
            }
            1 -> {
                if (mWarehouseFragment != null) {
                    transaction.show(mWarehouseFragment!!)
                } else {
                    val fragment = ARouter.getInstance().build(RouterPath.Warehouse.PATH_WAREHOUSE_HOME).navigation() as Fragment
                    mWarehouseFragment = fragment
                    transaction.add(R.id.mContentFL, fragment, RouterPath.Warehouse.PATH_WAREHOUSE_HOME)
                }
            }

            2 -> {
                if (mDownloadFragment != null) {
                    transaction.show(mDownloadFragment!!)
                } else {
                    val fragment = ARouter.getInstance().build(RouterPath.Download.PATH_DOWNLOAD_HOME).navigation() as Fragment
                    mDownloadFragment = fragment
                    transaction.add(R.id.mContentFL, fragment, RouterPath.Download.PATH_DOWNLOAD_HOME)
                }
            }

            3 -> {
                if (mMineFragment != null) {
                    transaction.show(mMineFragment!!)

                } else {
                    val fragment = ARouter.getInstance().build(RouterPath.Person.PATH_PERSON_HOME).navigation() as Fragment
                    mMineFragment = fragment
                    transaction.add(R.id.mContentFL, fragment, RouterPath.Person.PATH_PERSON_HOME)

                }
            }
        }
        // Runs the transaction at once, so the fragment is attached before this method returns,
        // and it does not throw if the state is already saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * 隐藏
     */
    private fun hideFragments(fragmentTransaction: FragmentTransaction) {
        // Tabs not yet created are null and skipped.
        mHallFragment?.let { fragmentTransaction.hide(it) }
        mWarehouseFragment?.let { fragmentTransaction.hide(it) }
        mDownloadFragment?.let { fragmentTransaction.hide(it) }
        mMineFragment?.let { fragmentTransaction.hide(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms stores the time; a press at 11500 ms is within 2000 ms
            // and finishes; a press at 12500 ms instead shows the hint again.
            if (System.currentTimeMillis() - mExitTime <= 2000L) {
                this.finish()
            } else {
                mExitTime = System.currentTimeMillis()
                infoToast(getString(R.string.home_exit_tips))
            }
            // Consuming the back key stops the default handling, so only this code decides whether
            // the activity closes.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}

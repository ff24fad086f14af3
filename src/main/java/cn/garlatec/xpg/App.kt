package cn.garlatec.xpg

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.garlatec.xpg.modules.downloader.database.DownloadProvider
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8Library

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * Sets up what the app's start needs: storage, the contexts that the downloads hand out, the app's
 * component, and ARouter with the app's route tables.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        M3U8Library.init(this)
        DownloadProvider.context = this
        component = AppComponent(this)
        registerActivityLifecycleCallbacks(EntryPointInjector)
        loadRouterMap()
        ARouter.init(this)
    }

    /**
     * Hands ARouter the route tables, as its register plugin does in LogisticsCenter.loadRouterMap:
     * it cannot find them by scanning dex files on this host.
     */
    private fun loadRouterMap() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.$it") }
    }

    /**
     * Fills the injected fields of each activity and fragment before its onCreate, as Hilt's
     * generated bases do.
     */
    private object EntryPointInjector : ActivityLifecycleCallbacks {
        private val fragmentInjector = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                component.inject(f)
            }
        }

        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            component.inject(activity)
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentInjector, true)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        private val ROUTE_TABLES = listOf(
            "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi",
            "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app"
        )

        lateinit var component: AppComponent
    }
}

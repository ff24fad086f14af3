/*
 * Shows a settings screen with a toolbar and two buttons: one logs the user out through
 * UserManager, and the other clears saved watch records through VideoWatchManager, each confirmed
 * by a long toast.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.os.Bundle
import android.widget.Toast

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.ActivitySettingsBinding
import cn.garlatec.xpg.modules.common.base.activity.BaseBindActivity
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.common.util.VideoWatchManager

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseBindActivity<ActivitySettingsBinding>() {

    override val getLayoutRes: Int get() {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(mToolbar)
        // The screen stays open after logout; only the toast reports it.
        btn_logout.setOnClickListener {
            UserManager.logout()
            Toast.makeText(this, "已退出", Toast.LENGTH_LONG).show()

        }
        btn_clearCache.setOnClickListener {
            VideoWatchManager.clearVideoWatch()
            Toast.makeText(this, "已清除", Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Shows the personal tab: user name, member level, VIP expiry, an invite count, and buttons that
 * open history, favourites, settings, sharing and the invite list. loadinvitedata fetches invite
 * totals from UIApi, stores them in two fields and posts true on the "watch_user_event" channel of
 * EventLiveDataBus. initData subscribes to that channel, so each successful load ends in
 * updateView redrawing the tab from UserManager and the stored counts. initView draws once before
 * any request returns, so the invite count shows 0 until then.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.base.fragment.BaseFragment
import cn.garlatec.xpg.modules.common.util.DateUtils
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.common.util.NetUtil
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.ui.activity.MainshareListActivity
import cn.garlatec.xpg.modules.ui.activity.SettingsActivity
import cn.garlatec.xpg.modules.ui.activity.ShareActivity
import cn.garlatec.xpg.modules.ui.activity.VideoCollectionRecordActivity
import cn.garlatec.xpg.modules.ui.activity.VideoWatchRecordActivity
import cn.garlatec.xpg.modules.ui.api.UIApi
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonFragment : BaseFragment() {

    @Inject
    lateinit var mApi: UIApi

    @Inject
    lateinit var netUtil: NetUtil

    private var windRewardedVideoAd: WindRewardedVideoAd? = null
    /**
     * Totals from the last successful invite request. Both stay 0 until one succeeds, and only
     * totalinvite is drawn by updateView.
     */
    var totalinvite = 0
    var totalrewarddays = 0

    override val getLayoutRes: Int get() {
        return R.layout.person_fragment
    }

    override fun initView() {

        requireView().findViewById<LinearLayout>(R.id.btn_history)
            .setOnClickListener {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        VideoWatchRecordActivity::class.java
                    )
                )
            }
        requireView().findViewById<LinearLayout>(R.id.btn_collection)
            .setOnClickListener {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        VideoCollectionRecordActivity::class.java
                    )
                )
            }
        requireView().findViewById<LinearLayout>(R.id.btn_settings)
            .setOnClickListener {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        SettingsActivity::class.java
                    )
                )
            }

        requireView().findViewById<Button>(R.id.btn_shareapp)
            .setOnClickListener {
                // Starts a fresh invite request and opens the next screen at once without waiting
                // for it; the new count reaches this tab later through the event channel.
                loadinvitedata()
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        ShareActivity::class.java
                    )
                )
            }
        requireView().findViewById<LinearLayout>(R.id.btn_mydownload)
            .setOnClickListener {

            }
        requireView().findViewById<TextView>(R.id.tv_user_tuiguang)
            .setOnClickListener {
                loadinvitedata()
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        MainshareListActivity::class.java
                    )
                )
            }

        // Draws the tab right away from the login state, so it is not blank while invite data
        // loads.
        updateView()

    }

    fun loadinvitedata() {
        // Runs in the fragment's lifecycleScope, so a request still in flight is cancelled when
        // the fragment is destroyed. The call passes 0 and the login token built by NetUtil.
        lifecycleScope.launch {
            // A failed request keeps the counts that the tab shows.
            val userInvites = try {
                mApi.getUserInvites(0, netUtil.buildLoginToken()).data
            } catch (e: Exception) {
                return@launch
            }
            totalinvite = userInvites.totalInvites
            totalrewarddays = userInvites.totalRewardDays
            // Posting to the channel rather than calling updateView directly lets the observer set
            // up in initData do the redraw.
            EventLiveDataBus.get().with("watch_user_event", Boolean::class.java).value = true
        }
    }

    override fun initData() {

        // Observed with the fragment itself as owner, so the subscription lasts as long as the
        // fragment, not just its current view.
        EventLiveDataBus.get().with("watch_user_event", Boolean::class.java)
            .observe(this) {
                updateView()
            }
        loadinvitedata()
    }

    private fun updateView() {
        // Login state is read from UserManager on every call, so the tab reflects a login or
        // logout as soon as an event triggers a redraw.
        if (UserManager.hasLogin()) {
            val userInfo = UserManager.getUserInfo()
            requireView().findViewById<TextView>(R.id.tUserName).text =
                userInfo?.user_nick_name
            requireView().findViewById<TextView>(R.id.tv_user_tuiguang).text = "已推荐${totalinvite}人"
            // VIP users see the VIP label, the icon, and the end time scaled by 1000 and formatted
            // by DateUtils. Other logged-in users get the plain label, no expiry text and a hidden
            // icon.
            if (UserManager.isVip()) {
                requireView().findViewById<TextView>(R.id.tVipLevel).text = "VIP会员"
                requireView().findViewById<TextView>(R.id.tv_user_vip_info).text =
                    "到期时间：${DateUtils.formatDateMsByYMDHM(UserManager.getVipEndTime() * 1000)}"
                requireView().findViewById<ImageView>(R.id.iv_user_vip).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tVipLevel).text = "普通会员"
                requireView().findViewById<TextView>(R.id.tv_user_vip_info).text = ""
                requireView().findViewById<ImageView>(R.id.iv_user_vip).visibility = View.GONE
            }
        } else {
            // A guest shows no member level and none of the last user's invites.
            requireView().findViewById<TextView>(R.id.tUserName).text = "游客"
            requireView().findViewById<TextView>(R.id.tVipLevel).text = ""
            requireView().findViewById<TextView>(R.id.tv_user_tuiguang).text = "已推荐0人"
            requireView().findViewById<TextView>(R.id.tv_user_vip_info).text = ""
            requireView().findViewById<ImageView>(R.id.iv_user_vip).visibility = View.GONE
        }
    }
}

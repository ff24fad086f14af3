/*
 * Shows the user's invite page. It builds a share link from the user's share_url, or from
 * NetUtil.DEFAULTSHAREURL plus the user name when that is null, and draws the link as a QR code.
 * Buttons share the QR image, copy a promotional text with the link, or open the invite list.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.common.util.NetUtil
import cn.garlatec.xpg.modules.common.util.ShareUtils
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.common.util.Utils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_main_share.*

@AndroidEntryPoint
class ShareActivity : Hilt_ShareActivity() {

    override val getLayoutRes: Int get() {
        return R.layout.activity_main_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(mToolbar)

        btn_invitelist.setOnClickListener {
            startActivity(Intent(this, MainshareListActivity::class.java))
        }

        var shareUrl = UserManager.getUserInfo()?.share_url
        if (shareUrl == null) {
            shareUrl = NetUtil.DEFAULTSHAREURL + UserManager.getUserInfo()?.user_name
        }

        ivQrcode.setImageBitmap(ShareUtils.createQRCode(shareUrl, 400))

        btn_shareimage.setOnClickListener {
            // The !! is needed because a captured var cannot be smart-cast; by this point it holds
            // a non-null string.
            ShareUtils.shareQrCode(this, shareUrl!!, "分享给好友")
        }

        btn_shareText.setOnClickListener {
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            var shareLink = UserManager.getUserInfo()?.share_url
            if (shareLink == null) {
                shareLink = NetUtil.DEFAULTSHAREURL + UserManager.getUserInfo()?.user_name
            }
            cm.setPrimaryClip(
                ClipData.newPlainText(
                    "分享给好友", "小苹果影库，最新的电影资讯平台 " + shareLink
                )
            )
            Utils.showToast(this, "复制成功，请粘贴给好友或群里进行推广", R.drawable.toast_smile)
        }
    }
}

package cn.garlatec.xpg.modules.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.ui.viewmodel.WebViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * A web page under a toolbar with its title.
 */
@AndroidEntryPoint
class WebViewActivity : BaseVmActivity<WebViewModel>() {

    override val getLayoutRes: Int
        get() = R.layout.activity_webview

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.mToolbar)
        toolbar.title = intent.getStringExtra(KEY_TITLE)
        setToolBar(toolbar)
        if (intent.getBooleanExtra(KEY_HIDE_TOOLBAR, false)) {
            supportActionBar?.hide()
        }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.mWebView)
        webView.settings.javaScriptEnabled = intent.getBooleanExtra(KEY_JAVASCRIPT, false)
        // Links open in this screen.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.mWebView)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val KEY_TITLE = "web_title"
        private const val KEY_URL = "web_url"
        private const val KEY_HIDE_TOOLBAR = "web_hide_toolbar"
        private const val KEY_JAVASCRIPT = "web_javascript"

        fun start(context: Context, view: View, title: String, url: String, hideToolbar: Boolean, enableJavaScript: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_HIDE_TOOLBAR, hideToolbar)
                .putExtra(KEY_JAVASCRIPT, enableJavaScript)
            if (context is Activity) {
                context.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(context, view, context.getString(R.string.shared_element_container)).toBundle()
                )
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}

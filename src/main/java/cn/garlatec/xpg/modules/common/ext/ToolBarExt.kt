/*
 * Installs a Toolbar as the support action bar with an up arrow, keeps the toolbar's title, and
 * routes the arrow to onBackPressed.
 */
package cn.garlatec.xpg.modules.common.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar自定义返回箭头
 * @param toolbar Toolbar
 */
fun AppCompatActivity.setToolBar(toolbar: Toolbar) {
    this.setSupportActionBar(toolbar)
    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    this.supportActionBar?.setHomeButtonEnabled(true)
    this.supportActionBar?.title = toolbar.title
    // 为返回图标添加点击事件
    toolbar.setNavigationOnClickListener {
        this.onBackPressed()
    }
}

package cn.garlatec.xpg.modules.common.ext

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import cn.garlatec.xpg.R

import com.bumptech.glide.Glide

/**
 * @param url 用于加载的url，为空或null时不加载
 * 其余参数仅为数据绑定保留，当前未使用
 */
@BindingAdapter(
    value = ["url", "showLoading", "strokeWidth", "centerRadius", "allowHardware"],
    requireAll = false
)
/**
 * Default sizes are converted with dp2px on each call that omits them.
 */
fun ImageView.loadUrl(
    url: String?,
    showLoading: Boolean = false,
    strokeWidth: Float = dp2px(5F).toFloat(),
    centerRadius: Float = dp2px(30f).toFloat(),
    allowHardware: Boolean = true
) {
    // A null or empty url leaves the current drawable in place; a failed load shows no_poster.
    if (!url.isNullOrEmpty()) {
        Glide.with(this@loadUrl.context)
            .load(url)
            .error(R.drawable.no_poster)
            .into(this@loadUrl)
    }
}

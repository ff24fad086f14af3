/*
 * Sets up a Material container-transform shared-element transition for an activity. The content
 * view is both the transition target and the named shared element. The enter and return
 * transitions use the same 250 ms duration and container colour, and a matching shared-element
 * callback is registered.
 */
package cn.garlatec.xpg.modules.common.ext

import android.app.Activity
import android.graphics.Color
import android.view.View

import cn.garlatec.xpg.R

import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

fun Activity.commonMaterialContainerTransformConfig() {
    // 设置共享元素进入
    window.sharedElementEnterTransition = MaterialContainerTransform().apply {
        addTarget(android.R.id.content)
        duration = 250L
        setAllContainerColors(Color.parseColor("#161b1e"))
    }
    // 设置共享元素返回
    window.sharedElementReturnTransition = MaterialContainerTransform().apply {
        addTarget(android.R.id.content)
        duration = 250L
        setAllContainerColors(Color.parseColor("#161b1e"))
    }
    // 设置共享元素名称
    findViewById<View>(android.R.id.content).transitionName =
        getString(R.string.shared_element_container)
    setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
}

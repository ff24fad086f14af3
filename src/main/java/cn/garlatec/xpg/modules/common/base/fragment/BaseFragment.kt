/*
 * Base for fragments. It inflates getLayoutRes without attaching it to the container. It runs
 * initView, then initData, each time a view is created, and runs lazyLoadData once, on this
 * instance's first onResume. View models obtained through ViewModelProvider are built by the app
 * component's factory, which receives the fragment's arguments.
 */
package cn.garlatec.xpg.modules.common.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.garlatec.xpg.App

/**
 * A tab or page: initView and initData run once its view exists, lazyLoadData on its first resume.
 */
abstract class BaseFragment : Fragment() {
    lateinit var mActivity: Activity
    abstract val getLayoutRes: Int
    /**
     * Belongs to the fragment instance, not to its view, so a view rebuilt from the back stack
     * does not rerun lazyLoadData.
     */
    private var loaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Set before the call, so lazyLoadData runs at most once for this instance.
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        App.component.viewModelFactory(this, arguments)

    open fun initView() {}
    open fun initData() {}
    open fun lazyLoadData() {}
}

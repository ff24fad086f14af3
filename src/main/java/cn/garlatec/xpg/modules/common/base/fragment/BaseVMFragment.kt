package cn.garlatec.xpg.modules.common.base.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.base.viewmodel.viewModelClass

/**
 * A page with the view model that its type argument names.
 */
abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(viewModelClass())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            handlerError()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Observes while the page's view lives; the loading view closes when a value arrives.
     */
    fun <T> LiveData<T>.observerKt(block: (T) -> Unit) {
        observe(viewLifecycleOwner) {
            hideLoading()
            block(it)
        }
    }

    open fun hideLoading() {}
    open fun handlerError() {}
}

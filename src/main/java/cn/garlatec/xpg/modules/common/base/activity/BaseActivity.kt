package cn.garlatec.xpg.modules.common.base.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.garlatec.xpg.App
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * A screen: initWindow, the layout, initView, initData and initEvent run in that order in onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract val getLayoutRes: Int

    private val errorObserver = Observer<Throwable> {
        hideLoading()
        handlerError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initWindow()
        setLayout()
        initView()
        initData()
        initEvent()
    }

    open fun initViewModel() {}
    open fun initWindow() {}
    open fun setLayout() {
        setContentView(getLayoutRes)
    }
    open fun initView() {}
    open fun initData() {}
    open fun initEvent() {}

    /**
     * View models come from the app's component, with this screen's saved state.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        App.component.viewModelFactory(this, intent?.extras)

    @JvmName("viewModelByType")
    inline fun <reified VM : BaseViewModel> getMViewModel(): VM = viewModelOf(VM::class.java)

    /**
     * The screen's view model of that class; its request failures reach handlerError.
     */
    fun <VM : BaseViewModel> viewModelOf(clazz: Class<VM>): VM {
        val viewModel = ViewModelProvider(this).get(clazz)
        viewModel.errorLiveData.observe(this, errorObserver)
        return viewModel
    }

    /**
     * Observes while the screen lives; the loading view closes when a value arrives.
     */
    fun <T> observerKt(liveData: LiveData<T>, block: (T) -> Unit) {
        liveData.observe(this) {
            hideLoading()
            block(it)
        }
    }

    @JvmName("observeLiveData")
    fun <T> LiveData<T>.observerKt(block: (T) -> Unit) = observerKt(this, block)

    open fun hideLoading() {}
    open fun handlerError() {}
}

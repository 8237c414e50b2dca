/*
 * Activity base that sets the layout, creates a view model of type VM, connects its loading and
 * toast events to the screen, then hands control to subclass hooks. onCreate chooses between
 * getLayoutResId and initDataBind. init then runs createViewModel, registerUiChange, initView,
 * startObserve and initData in that order, and finally observes the shared network state. An empty
 * dialog message falls back to the default loading text. Subclasses supply the layout, the loading
 * UI and their own observers.
 */
package com.zenlerel.mvvmcore.base.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mvvmcore.ext.getVmClazz
import com.zenlerel.mvvmcore.network.manager.NetState
import com.zenlerel.mvvmcore.network.manager.NetworkStateManager
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

/**
 * baseactivity
 */
abstract class BaseVMActivity<VM : BaseViewModel> : AppCompatActivity() {

    private var isUserDb = false
    protected var isBackGround = false
        @JvmName("isBackGroundProperty") get

    fun isBackGround(): Boolean = isBackGround
    /**
     * Assigned in init during onCreate; reading it before then throws.
     */
    lateinit var mViewModel: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read only here, so userDataBinding must be called before super.onCreate for
        // initDataBind to be used.
        if (!isUserDb) {
            setContentView(getLayoutResId())
        } else {//使用databind
            initDataBind()
        }
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // Must come first, because registerUiChange and the subclass hooks all read mViewModel.
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        startObserve()
        initData()
        //监听网络状态
        NetworkStateManager.instance.mNetworkStateCallback
            .observe(this, Observer<NetState> { state ->
                onNetworkStateChanged(state)
            })
    }

    /**
     * 是使用以往的布局还是databinding的布局
     */
    open fun initDataBind() { //如果不适用databinding则直接重写该函数后调用setContentView(getLayoutResId())
    }

    /**
     * 创建viewModel
     */
    open fun createViewModel(): VM {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes. The class to create comes from getVmClazz.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    fun userDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    /**
     * 创建liveData观察者
     */
    abstract fun startObserve()

    /**
     * 网络变化监听 子类重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * 注册UI 事件
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this, Observer { s ->
            showLoading(if (s.isEmpty()) "请求网络中..." else s)
        })
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this, Observer {
            dismissLoading()
        })
        //吐司内容
        mViewModel.toastChange.showToast.observe(this, Observer {
            // Null or empty messages are skipped, so posting an empty string shows no toast.
            if (!TextUtils.isEmpty(it)) {
                toast(it)
            }
        })
    }

    abstract fun getLayoutResId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * The default message is the same text registerUiChange uses when the dialog message is empty.
     */
    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onResume() {
        super.onResume()
        // Cleared on every resume and set on every pause, so it reads true whenever the activity
        // is not in the foreground.
        isBackGround = false
    }

    override fun onPause() {
        super.onPause()
        isBackGround = true
    }

    open fun isDarkStatusColor(): Boolean {
        return true
    }

}

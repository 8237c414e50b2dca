/*
 * Base activity for screens with both a ViewModel and data binding. It adds the same login-expired
 * handling as the other base activities: a bus event of type 1 on the main thread shows a single
 * re-login dialog that logs out and then starts login. EventBus registration spans onStart to
 * onStop, so stopped screens get no events. Loading calls go to the shared extension functions,
 * and a no-argument overload supplies a default network message. This class does not implement
 * View.OnClickListener.
 */
package com.zenlerel.common.base

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.R
import com.zenlerel.common.autoservice.IUserCenterService
import com.zenlerel.common.event.MessageEvent
import com.zenlerel.common.event.UserAppViewModel
import com.zenlerel.common.ext.dismissLoadingExt
import com.zenlerel.common.ext.showLoadingFollowLifeExt
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.ktx.ext.logd
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.base.activity.BaseVmDbActivity
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AppVmDbBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Created on first use from BaseApp's app-level provider. It throws if the Application does
     * not extend BaseApp.
     */
    val userViewModel by lazy {
        val app = application
        if (app is BaseApp) {
            app.getAppViewModelProvider().get(UserAppViewModel::class.java)
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            // 1 表示登录失效，需要重新登录
            1 -> {
                // A background screen skips the dialog entirely.
                if (isBackGround()) {
                    return
                }
                showReLoginDialog()
            }
        }
    }

    /**
     * Reused across events. A new event only re-shows it when it is not already showing.
     */
    private var mxAlertDialog: AlertDialog? = null
    open fun showReLoginDialog() {
        if (mxAlertDialog == null) {
            mxAlertDialog =
                DialogUtils.showCommonDialog(
                    this,
                    false,
                    "提示",
                    "你的账户在其它设备上已登录，是否重新登录?",
                    getString(R.string.dialog_sure),
                    null,
                    {
                        // Logout happens before login is opened from this activity.
                        userViewModel.loginOut()
                        AppServiceLoader.load(IUserCenterService::class.java).login(this)
                    }
                )
        } else {
            if (!mxAlertDialog!!.isShowing) {
                mxAlertDialog?.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs the concrete subclass name before super.onCreate runs, so the entry appears even if
        // the base setup fails.
        logd("onCreate", this::class.java.simpleName)
        super.onCreate(savedInstanceState)

    }

    /**
     * Empty override. Subclasses load their own data here.
     */
    override fun initData() {

    }

    /**
     * Uses a default network-request message for callers that have no text of their own.
     */
    fun showLoading() {
        showLoading("请求网络中...")
    }

    /**
     * 显示浮动自定义Loading dialog
     */
    override fun showLoading(message: String) {
        showLoadingFollowLifeExt(message)
    }

    /**
     * 关闭浮动自定义Loading dialog
     */
    override fun dismissLoading() =
        dismissLoadingExt()

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. A double registration would make EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}

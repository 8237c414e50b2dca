/*
 * Data-binding variant of the app base activity. It shows a single reusable re-login dialog when
 * the bus reports an expired login, and sends loading calls to the shared extension functions. It
 * listens on the default EventBus from onStart to onStop, with handlers on the main thread.
 * Confirming the dialog logs the user out through UserAppViewModel and then starts login through
 * IUserCenterService. It also exposes overridable toolbar defaults.
 */
package com.zenlerel.common.base

import android.view.View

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
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.base.activity.BaseDBActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AppDbBaseActivity<DB : ViewDataBinding> : BaseDBActivity<DB>(), View.OnClickListener {

    /**
     * Looked up lazily from BaseApp's app-level provider. The first access throws when the
     * Application is some other class.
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
                // Events that arrive while isBackGround() is true are ignored, not queued.
                if (isBackGround()) {
                    return
                }
                showReLoginDialog()
            }
        }
    }

    /**
     * Defaults that subclasses override: the R.id.toolbar view id and a null title.
     */
    open fun getToolbarId() = R.id.toolbar
    open fun getToolbarTitle(): String? = null

    /**
     * Kept after first creation. A second event calls show() only if the dialog is not already
     * visible.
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
                        // Runs when the confirm button is pressed: log out first, then open login
                        // with this activity.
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

    /**
     * 显示浮动自定义Loading dialog
     */
    fun showLoading(message: String) {
        showLoadingFollowLifeExt(message)
    }

    /**
     * 关闭浮动自定义Loading dialog
     */
    fun dismissLoading() =
        dismissLoadingExt()


    override fun onStart() {
        super.onStart()
        // Balanced by the unregister in onStop. Registering the same subscriber twice would make
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * No-op so that subclasses handle only their own clicks.
     */
    override fun onClick(v: View) {
    }
}

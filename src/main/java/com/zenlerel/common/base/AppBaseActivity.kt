/*
 * Base activity that reacts to a login-expired bus event by showing one reusable re-login dialog,
 * and sends loading-dialog calls to shared extension functions. It is registered on the default
 * EventBus only between onStart and onStop, and the handler runs on the main thread because it
 * touches UI. Confirming the dialog logs out through UserAppViewModel, then starts login through
 * the IUserCenterService that AppServiceLoader returns.
 */
package com.zenlerel.common.base

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.R
import com.zenlerel.common.autoservice.IUserCenterService
import com.zenlerel.common.event.MessageEvent
import com.zenlerel.common.event.UserAppViewModel
import com.zenlerel.common.ext.dismissLoadingExt
import com.zenlerel.common.ext.showLoadingFollowLifeExt
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.base.activity.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AppBaseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Resolved on first access rather than at construction. It throws if the Application does not
     * extend BaseApp.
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
                // When isBackGround() reports true, the event is dropped and no dialog is built or
                // shown.
                if (isBackGround()) {
                    return
                }
                showReLoginDialog()
            }
        }
    }

    /**
     * Built on the first event and kept. Later events re-show it only when it is hidden, so
     * repeated events never stack dialogs.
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
                        // Logout is requested before login starts, and this activity hosts the
                        // login call.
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
        // Paired with the unregister in onStop, so each start adds exactly one registration.
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Empty by default so subclasses can override only the clicks they need.
     */
    override fun onClick(v: View) {
    }
}

/*
 * Base fragment for screens with both a ViewModel and data binding. It binds its ViewModel's
 * loadingChange signals to the shared loading extension functions. It exposes the app-level
 * UserAppViewModel and hides the soft keyboard whenever it pauses.
 */
package com.zenlerel.common.base

import android.app.Activity
import android.text.TextUtils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.zenlerel.common.event.UserAppViewModel
import com.zenlerel.common.ext.dismissLoadingExt
import com.zenlerel.common.ext.hideSoftKeyboard
import com.zenlerel.common.ext.showLoadingFollowLifeExt
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.base.fragment.BaseVmDbFragment
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

abstract class AppVmDbBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {

    /**
     * Resolved lazily through the host activity's Application, so it must first be read while the
     * fragment is attached. It throws if that Application is not a BaseApp.
     */
    val userViewModel by lazy {
        val app = requireActivity().application
        if (app is BaseApp) {
            app.getAppViewModelProvider().get(UserAppViewModel::class.java)
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    override fun initData() {
        super.initData()
    }


    override fun startObserve() {
        // Both observers use the fragment as lifecycle owner, so they stop when it is destroyed.
        mViewModel.loadingChange.showDialog.observe(this, Observer {
            // A null or empty message is skipped, so no blank loading dialog appears.
            if (!TextUtils.isEmpty(it)) {
                showLoading(it)
            }
        })
        // Any emission closes the loading dialog, whatever its value.
        mViewModel.loadingChange.dismissDialog.observe(this, Observer {
            dismissLoading()
        })
    }

    /**
     * 显示浮动自定义Loading dialog
     */
    override fun showLoading(message: String) =
        showLoadingFollowLifeExt(message)


    /**
     * 关闭浮动自定义Loading dialog
     */
    override fun dismissLoading() =
        dismissLoadingExt()

    /**
     * Empty by default for fragments that have nothing to load lazily.
     */
    override fun lazyLoadData() {
    }

    override fun onPause() {
        super.onPause()
        // The cast allows a null activity when the fragment is detached.
        hideSoftKeyboard(activity as Activity?)
    }
}

/*
 * Manages one app-wide loading dialog kept in a private top-level field, and maps paged list
 * results onto an adapter and LoadSir state pages. The show functions replace any visible dialog
 * with a fresh one, and the dismiss functions close it and clear the field, so isLoading reflects
 * whichever screen showed it last. loadListData stops the refresh and load-more indicators first,
 * then chooses the empty, success or error view; showError passes through setErrorText so the
 * message is bound into the error layout before that layout appears.
 */
package com.zenlerel.common.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport
import com.zenlerel.base.loadsir.EmptyCallback
import com.zenlerel.base.loadsir.ErrorCallback
import com.zenlerel.common.R
import com.zenlerel.common.network.stateCallback.ListDataUiState
import com.zenlerel.common.utils.SettingUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Shared by every activity and fragment, so a dismiss call from any screen closes a dialog shown
 * by another.
 */
private var loadingDialog: AlertDialog? = null
/**
 * loading dialog是否显示
 */
fun isLoading(): Boolean = loadingDialog?.isShowing ?: false


fun AppCompatActivity.showLoadingFollowLifeExt(message: String = "请求网络中") {
    if (!isFinishing) {
        // 已有loading框在显示时，先关闭再重新显示
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.layout_custom_progress_dialog_view, null)
        inflate.findViewById<TextView>(R.id.loading_tips).text = message
        inflate.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
            SettingUtil.getOneColorStateList(this)
        val builder = AlertDialog.Builder(this)
        // Non-cancelable, so back presses and outside taps leave it open until a dismiss call
        // clears it.
        builder.setCancelable(false)
        loadingDialog = builder.create().lifecycleOwner(this as LifecycleOwner, this)
        loadingDialog?.show()
        // The custom view is set after show() because the AlertDialog builds its own content when
        // first shown, which would replace a view set earlier.
        loadingDialog?.window?.setContentView(inflate)

    }
}

fun Fragment.showLoadingFollowLifeExt(message: String = "请求网络中") {
    // Skips when the fragment is detached or its activity is finishing, since requireContext and
    // requireActivity below would fail without a host.
    if (activity != null && !(activity?.isFinishing)!!) {
        // 已有loading框在显示时，先关闭再重新显示
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_custom_progress_dialog_view, null)
        inflate.findViewById<TextView>(R.id.loading_tips).text = message
        inflate.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
            SettingUtil.getOneColorStateList(requireActivity())
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        loadingDialog = builder.create().lifecycleOwner(this, requireContext())
        loadingDialog?.show()
        loadingDialog?.window?.setContentView(inflate)
    }
}

/**
 * 关闭loading动画
 */
fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    // Clearing the reference makes isLoading() return false and lets the dialog be released.
    loadingDialog = null
}

/**
 * 关闭loading动画
 */
fun Fragment.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) {
    // Indicators are reset before branching, so they stop on success and failure alike; for
    // example, an empty page with hasMore false tells the list there is nothing more to load.
    swipeRefreshLayout.isRefreshing = false
    recyclerView.loadMoreFinish(data.isEmpty(), data.hasMore)

    if (data.isSuccess()) {
        if (data.isFirstEmpty()) {
            //第一页如果为空,则显示空布局
            loadService.showEmpty()
        } else {
            if (data.isRefresh()) {
                baseQuickAdapter.setList(data.listData)
                loadService.showSuccess()
            } else {
                baseQuickAdapter.addData(data.listData)
                loadService.showSuccess()
            }
        }
    } else {
        // A failed refresh covers the list with the error page, while a failed next page keeps the
        // loaded items and shows the error in the load-more footer with code 0.
        if (data.isRefresh()) {
            loadService.showError(data.errMessage)
        } else {
            recyclerView.loadMoreError(0, data.errMessage)
        }
    }
}


/**
 * 作用：显示空布局
 */
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.setErrorText(message: String) {
    // An empty message registers nothing, so the error layout keeps whatever text an earlier call
    // set.
    if (message.isNotEmpty()) {
        setCallBack(ErrorCallback::class.java, object : Transport {
            override fun order(context: Context, view: View) {
                view.findViewById<TextView>(R.id.error_text).text = message
            }
        })
    }
}

/**
 * 作用：显示错误布局
 */
fun LoadService<*>.showError(message: String = "") {
    //将错误信息回显到布局
    setErrorText(message)
    showCallback(ErrorCallback::class.java)
}

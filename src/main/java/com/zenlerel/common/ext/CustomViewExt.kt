/*
 * Extension helpers for common view setup: hiding the soft keyboard, wrapping a view in a LoadSir
 * service that starts on its content, configuring a SwipeRecyclerView with an adapter and a
 * load-more footer, and forwarding swipe refreshes to a lambda. Builders return their receiver or
 * the created helper so callers keep a handle.
 */
package com.zenlerel.common.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenlerel.base.loadsir.LoadingCallback
import com.zenlerel.common.recyclerview.DefineLoadMoreView
import com.zenlerel.common.utils.SettingUtil
import com.zenlerel.ktx.appContext
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Hide soft keyboard
 */
fun hideSoftKeyboard(activity: Activity?) {
    // Needs a focused view for its window token, so with a null activity or no focus it does
    // nothing.
    if (activity?.currentFocus != null) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            activity.currentFocus!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

/**
 * Initialize LoadSir load service for a view
 */
fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> {
    // Wraps the view in LoadSir's default setup; tapping retry on a callback state calls callback.
    val loadService = LoadSir.getDefault()
        .register(this, Callback.OnReloadListener {
            callback()
        })
    // Starts on the wrapped content, so nothing changes until the caller calls showLoading or
    // another callback.
    loadService.showSuccess()
    return loadService
}

/**
 * Show loading state on LoadService
 */
fun LoadService<*>.showLoading() {
    this.showCallback(LoadingCallback::class.java)
}

/**
 * SwipeRecyclerView initialization
 */
fun SwipeRecyclerView.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true): SwipeRecyclerView {
    layoutManager = layoutManger
    // Marks the list size as independent of adapter contents, letting RecyclerView skip
    // re-measuring on item changes.
    setHasFixedSize(true)
    adapter = bindAdapter
    // Passing false turns nested scrolling off, for example when the list sits inside a
    // NestedScrollView.
    isNestedScrollingEnabled = isScroll
    return this
}

/**
 * Load-more footer initialization
 */
fun SwipeRecyclerView.initFooter(loadmoreListener: SwipeRecyclerView.LoadMoreListener): DefineLoadMoreView {
    //1. Initialize the loading animation
    val footerView = DefineLoadMoreView(appContext)
    //2.设置颜色
    footerView.setLoadViewColor(SettingUtil.getOneColorStateList(appContext))
    //3.设置加载更多监听
    footerView.setmLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
        // Puts the footer into its loading state before handing the request to the caller's
        // listener.
        override fun onLoadMore() {
            //回调开始加载
            footerView.onLoading()
            //回调加载
            loadmoreListener.onLoadMore()
        }
    })
    addFooterView(footerView)
    setLoadMoreView(footerView)
    // The list itself gets the caller's listener directly, so only the footer's own wrapper calls
    // footerView.onLoading().
    setLoadMoreListener(loadmoreListener)
    return footerView
}

/**
 * Initialization of SwipeRefreshLayout
 */
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            onRefreshListener()
        }
    })
}

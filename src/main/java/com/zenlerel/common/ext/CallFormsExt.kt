/*
 * Thin forwarders: each function only reorders its arguments and calls its counterpart, adding no
 * behaviour, so changes in behaviour belong in the counterpart.
 */
package com.zenlerel.common.ext

import android.app.Dialog

import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlerel.common.network.stateCallback.ListDataUiState

/**
 * The other call forms the screens use for functions declared in CustomViewExt, LoadingDialogExt
 * and DialogLifecycleObserverKt. They live in their own file because each shares its JVM signature
 * with its counterpart.
 */
fun <T> ListDataUiState<T>.loadListData(
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
): Unit = loadListData(this, baseQuickAdapter, loadService, recyclerView, swipeRefreshLayout)

/**
 * Takes the LoadService as an argument and calls showLoading on it; nothing else happens.
 */
fun showLoading(loadService: LoadService<*>): Unit = loadService.showLoading()

/**
 * owner defaults to null and is passed through unchanged.
 */
fun lifecycleOwner(dialog: Dialog, owner: LifecycleOwner? = null): Dialog = dialog.lifecycleOwner(owner)

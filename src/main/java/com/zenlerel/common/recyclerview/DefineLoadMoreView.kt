/*
 * SwipeRecyclerView drives this footer through the LoadMoreView callbacks. Each callback sets
 * visibility, spinner and message, and tapToLoad records whether a tap may start loading. A tap
 * calls the listener given to setmLoadMoreListener, not the one onWaitToLoadMore receives, so taps
 * do nothing until that setter is called.
 */
package com.zenlerel.common.recyclerview

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlerel.common.R
import com.zenlerel.common.utils.DisplayUtils

/**
 * The list footer: a spinner while the next page loads, "no more data" at the end, and a tap to
 * load (or retry) when it waits or failed.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val loadingView: ProgressBar
    private val messageView: TextView
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    private var tapToLoad = false

    init {
        // Fixed height of 48 dp across the full width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2pxInt(48f))
        gravity = Gravity.CENTER
        // Hidden until the first callback arrives.
        visibility = GONE
        inflate(context, R.layout.layout_footer_load_more, this)
        // Both ids must exist in the footer layout, or the !! throws in the constructor.
        loadingView = findViewById<ProgressBar>(R.id.loading_view)!!
        messageView = findViewById<TextView>(R.id.tv_load_more_message)!!
        setOnClickListener(this)
    }

    fun setLoadViewColor(colorStateList: ColorStateList) {
        loadingView.indeterminateTintList = colorStateList
    }

    fun setmLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener) {
        loadMoreListener = listener
    }

    override fun onLoading() {
        // While loading, taps are ignored until loading finishes or fails.
        tapToLoad = false
        visibility = VISIBLE
        loadingView.visibility = VISIBLE
        messageView.setText(R.string.common_loading)
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        tapToLoad = false
        // At the end of the list the footer stays visible: common_empty when the page was empty,
        // common_load_more_none otherwise.
        if (!hasMore) {
            visibility = VISIBLE
            loadingView.visibility = GONE
            messageView.setText(if (dataEmpty) R.string.common_empty else R.string.common_load_more_none)
        } else {
            // INVISIBLE, unlike GONE, keeps the 48 dp space while more pages may follow.
            visibility = INVISIBLE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        // The listener passed in is not stored; taps use loadMoreListener.
        tapToLoad = true
        visibility = VISIBLE
        loadingView.visibility = GONE
        messageView.setText(R.string.common_load_more_click)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        tapToLoad = true
        visibility = VISIBLE
        loadingView.visibility = GONE
        // A null or empty message falls back to common_load_more_error.
        messageView.text = if (errorMessage.isNullOrEmpty()) context.getString(R.string.common_load_more_error) else errorMessage
    }

    override fun onClick(v: View) {
        // Only a waiting or failed footer starts a load on tap.
        if (tapToLoad) {
            loadMoreListener?.onLoadMore()
        }
    }
}

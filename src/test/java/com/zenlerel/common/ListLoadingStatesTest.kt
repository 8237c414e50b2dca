/*
 * Builds a list screen by hand in a blank activity and drives it through loadListData and the
 * LoadSir helpers. LoadSir's state pages and the SwipeRefreshLayout share one parent, and shown()
 * returns whichever child is visible. The first test feeds ListDataUiState values for an empty
 * page, two pages and two failures. The second switches states directly and taps the error page.
 */
package com.zenlerel.common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlerel.common.ext.init
import com.zenlerel.common.ext.initFooter
import com.zenlerel.common.ext.loadListData
import com.zenlerel.common.ext.loadServiceInit
import com.zenlerel.common.ext.showEmpty
import com.zenlerel.common.ext.showError
import com.zenlerel.common.ext.showLoading
import com.zenlerel.common.network.stateCallback.ListDataUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A paged list screen as the app builds one: SwipeRefreshLayout under LoadSir, SwipeRecyclerView
 * with the load-more footer, and each ListDataUiState handed to loadListData.
 */
@RunWith(RobolectricTestRunner::class)
class ListLoadingStatesTest {
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: SwipeRecyclerView
    private lateinit var loadsir: LoadService<Any>
    /**
     * Counts reload callbacks from the error page; one tap must bring it to 1.
     */
    private var reloads = 0
    /**
     * Rows use the platform's one-line layout, so no app layout is needed for items.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        recyclerView = SwipeRecyclerView(activity)
        swipeRefresh = SwipeRefreshLayout(activity).apply { addView(recyclerView) }
        activity.setContentView(FrameLayout(activity).apply { addView(swipeRefresh) })
        // Wrapping the refresh layout registers the reload lambda, which only increments reloads.
        loadsir = swipeRefresh.loadServiceInit { reloads++ }
        // The footer's load-more callback is empty because later pages are fed directly through
        // loadListData.
        recyclerView.init(LinearLayoutManager(activity), adapter).initFooter { }
    }

    /** The state page LoadSir shows over the list, or the list itself when none is shown. */
    private fun shown(): View {
        // Expects exactly one visible child; single throws if none or several are visible, which
        // fails the test.
        val container = swipeRefresh.parent as ViewGroup
        return (0 until container.childCount).map { container.getChildAt(it) }
            .single { it.visibility == View.VISIBLE }
    }

    @Test
    fun pagesFillReplaceAndReportErrors() {
        // HomeViewModel's form: an empty first page
        ListDataUiState(true, isRefresh = true, isEmpty = true, isRefreshEmpty = true, result = listOf<String>())
            .loadListData(adapter, loadsir, recyclerView, swipeRefresh)
        // An empty refresh switches to LoadSir's empty page, whose first child is a TextView
        // showing common_empty.
        assertEquals(appText(R.string.common_empty), (pageContent() as TextView).text.toString())

        // RecommendViewModel's form: a first page, then the next one appended
        ListDataUiState(true, isRefresh = true, hasMore = true, listData = arrayListOf("a", "b"))
            .loadListData(adapter, loadsir, recyclerView, swipeRefresh)
        ListDataUiState(true, isRefresh = false, hasMore = false, listData = arrayListOf("c"))
            .loadListData(adapter, loadsir, recyclerView, swipeRefresh)
        // A filled first page followed by a non-refresh page shows the list again and appends: a
        // and b, then c, give three items.
        assertSame(swipeRefresh, shown())
        assertEquals(listOf("a", "b", "c"), adapter.data)

        // a failed next page keeps the items; a failed refresh shows the error page with its text
        ListDataUiState<String>(false, errMessage = "page failed", isRefresh = false)
            .loadListData(adapter, loadsir, recyclerView, swipeRefresh)
        // A failed non-refresh page leaves the list visible with all three items.
        assertSame(swipeRefresh, shown())
        assertEquals(3, adapter.data.size)
        ListDataUiState(false, errorMsg = "network down", isRefresh = true, result = listOf<String>())
            .loadListData(adapter, loadsir, recyclerView, swipeRefresh)
        // A failed refresh switches to the error page, whose error_text shows the message passed
        // in.
        assertEquals("network down", shown().findViewById<TextView>(R.id.error_text).text.toString())
    }

    @Test
    fun loadSirStatesSwitchAndErrorTapReloads() {
        // Right after setup, LoadSir shows the content, which is the list itself.
        assertSame(swipeRefresh, shown())
        showLoading(loadsir)
        // The loading page's first child is a ProgressBar.
        assertTrue(pageContent() is ProgressBar)
        loadsir.showEmpty()
        assertEquals(appText(R.string.common_empty), (pageContent() as TextView).text.toString())
        loadsir.showError("offline")
        // Tapping the error page runs the reload lambda once.
        shown().performClick()
        assertEquals(1, reloads)
        loadsir.showSuccess()
        // showSuccess hides the state page and reveals the list again.
        assertSame(swipeRefresh, shown())
    }

    /**
     * First child of the visible state page, for example the empty page's TextView.
     */
    private fun pageContent(): View = (shown() as ViewGroup).getChildAt(0)

    /**
     * Resolves app string ids through the activity's resources.
     */
    private fun appText(id: Int) = recyclerView.context.getString(id)
}

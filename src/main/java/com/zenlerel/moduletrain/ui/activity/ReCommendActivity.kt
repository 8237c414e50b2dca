/*
 * Shows a paged list of recommended courses. initView sets up the toolbar, the LoadService status
 * page, pull-to-refresh, the adapter and footer paging. initData shows the loading page and asks
 * for the first page. Every reload path calls getRecommendList(true), and only the footer calls it
 * with false to fetch the next page. startObserve hands each listDataUiState value to
 * loadListData, which updates the adapter, status page, list and refresh control together. Because
 * loadsir and mAdapter are lateinit, they must be set in initView before initData or the observer
 * uses them.
 */
package com.zenlerel.moduletrain.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.ext.init
import com.zenlerel.common.ext.initFooter
import com.zenlerel.common.ext.loadListData
import com.zenlerel.common.ext.loadServiceInit
import com.zenlerel.common.ext.showLoading
import com.zenlerel.common.recyclerview.SpaceItemDecoration
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CoursePlayDetail
import com.zenlerel.moduletrain.databinding.FragmentRecommendBinding
import com.zenlerel.moduletrain.ui.adapter.RecommendGroupAdapter
import com.zenlerel.moduletrain.viewmodel.RecommendViewModel

class ReCommendActivity : AppVmDbBaseActivity<RecommendViewModel, FragmentRecommendBinding>() {

    /**
     * Status page wrapping swipeRefresh; it is assigned in initView and used by the retry
     * callback, initData and the observer.
     */
    private lateinit var loadsir: LoadService<Any>
    private lateinit var mAdapter: RecommendGroupAdapter


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView(savedInstanceState: Bundle?) {

        StatusBarUtil.setGradientColor(this, mBinding.toolbar, mBinding.viewToolBarBg)

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_back_white)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        //初始化 loadService ，也就是状态页面
        loadsir = mBinding.swipeRefresh.loadServiceInit {
            //点击重试时触发的操作
            loadsir.showLoading()
            // A retry reloads from the first page, the same as a refresh.
            mViewModel.getRecommendList(true)

        }
        //初始化 刷新控件
        mBinding.swipeRefresh.init {
            mViewModel.getRecommendList(true)
        }

        //初始化 recycleView
        mAdapter = RecommendGroupAdapter(object : RecommendGroupAdapter.OnItemClickListener {
            override fun onItemClick(item: CoursePlayDetail) {

                val bundle = Bundle()
                // If item.train is null, both the id and course_name extras are put as null
                // strings.
                bundle.putString("id", item.train?.id)
                bundle.putString("course_name", item.train?.name)
                bundle.putString("type", "plan_type")
                // Every item click opens CurseDetailVideoActivity with the same constant type
                // value, plus that item's id and name.
                val intent = Intent(this@ReCommendActivity, CurseDetailVideoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

            }
        })
        mBinding.recyclerView.init(LinearLayoutManager(this), mAdapter).apply {

            addItemDecoration(SpaceItemDecoration(0, DisplayUtils.dp2pxInt(8f)))
            // Load-more passes false so the view model continues paging instead of resetting the
            // list.
            initFooter {
                // 上拉加载
                mViewModel.getRecommendList(false)
            }
        }
    }

    override fun initData() {
        super.initData()
        loadsir.showLoading()
        mViewModel.getRecommendList(true)

    }

    //订阅回调UI状态，显示对应的页面
    override fun startObserve() {

        // Each emitted state replaces whatever the status page and list showed before, so refresh,
        // retry and load-more results all end up here.
        mViewModel.listDataUiState.observe(this) {
            it.loadListData(
                mAdapter,
                loadsir,
                mBinding.recyclerView,
                mBinding.swipeRefresh
            )
        }

    }
}

/*
 * Shows a paged list of recommended courses in a swipe-refresh list and opens the course video
 * screen when an item is tapped. initView must run first because it sets up the lateinit
 * load-state wrapper and adapter that the other methods use. lazyLoadData then shows loading and
 * requests the first page, and startObserve passes each list state to loadListData. Refresh and
 * retry call getRecommendList with true; load-more calls it with false.
 */
package com.zenlerel.moduletrain.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.zenlerel.common.base.AppVmDbBaseFragment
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
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.moduletrain.ui.adapter.RecommendGroupAdapter
import com.zenlerel.moduletrain.viewmodel.RecommendViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RecommendFragment :AppVmDbBaseFragment<RecommendViewModel, FragmentRecommendBinding>() {
    //界面切换状态
    private lateinit var loadsir: LoadService<Any>
    private lateinit var mAdapter: RecommendGroupAdapter


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setGradientColor(requireActivity(),mBinding.toolbar,mBinding.viewToolBarBg)
        //初始化 loadsir
        loadsir = mBinding.swipeRefresh.loadServiceInit {
            // 点击重试时触发的操作
            loadsir.showLoading()
            mViewModel.getRecommendList(true)
        }
        //初始化 swipeRefresh
        mBinding.swipeRefresh.init {
            mViewModel.getRecommendList(true)
        }
        //课程列表的 Adapter
        mAdapter = RecommendGroupAdapter(object : RecommendGroupAdapter.OnItemClickListener{
            // The Fragment receiver here is the enclosing fragment, since onItemClick calls this
            // with the outer class as the implicit receiver.
            fun Fragment.jumpActivity(data: CoursePlayDetail) {

                val bundle = Bundle().apply {
                    putString("id", data.train?.id)
                    putString("course_name", data.train?.name)
                    putString("type", "plan_type")
                }
                // If the fragment is detached or has no activity, the tap is ignored instead of
                // starting the screen.
                activity?.takeIf { isAdded }?.also{
                    val intent = Intent(it, CurseDetailVideoActivity::class.java)
                    intent.putExtras(bundle)
                    this@RecommendFragment.startActivity(intent)
                }
            }
            override fun onItemClick(item: CoursePlayDetail) {
                // 在Fragment中调用跳转方法
                jumpActivity(item)

            }


        })
        mBinding.recyclerView
            .init(LinearLayoutManager(context), mAdapter).apply {
                addItemDecoration(SpaceItemDecoration(0, DisplayUtils.dp2pxInt(8f)))
                // Reaching the list end asks for the next page, so the view model keeps its paging
                // state.
                initFooter(SwipeRecyclerView.LoadMoreListener {
                    mViewModel.getRecommendList(false)
                })
            }
    }

    override fun lazyLoadData() {
        // 懒加载, 这里view 创建时 调用请求接口
        loadsir.showLoading()
        mViewModel.getRecommendList(true)
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
     * view-bound adapter and loadsir are not touched afterwards.
     */
    override fun startObserve() {
        // 观察接口数据。若有数据就会回调到这里
        mViewModel.listDataUiState.observe(viewLifecycleOwner) {
            // loadListData() 函数中已经统一处理了 界面切换、数据填充等问题
            it.loadListData(mAdapter, loadsir, mBinding.recyclerView, mBinding.swipeRefresh)
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of recommended course groups from RecommendViewModel and
 * opens CurseDetailVideoActivity for a tapped item. getRecommendList gets true for the first load,
 * for refresh and from the load-service callback, and false from the load-more footer. Results
 * arrive through listDataUiState, and loadListData passes them to the adapter, load service, list
 * and refresh layout. initView must run before startObserve and lazyLoadData, because both use the
 * lateinit loadsir and mAdapter it assigns.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.content.Intent
import android.os.Bundle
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
import com.zenlerel.moduletrain.data.model.CoursePlayDetail
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.moduletrain.ui.adapter.RecommendGroupAdapter
import com.zenlerel.moduletrain.viewmodel.RecommendViewModel
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentNanoVideoBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class NanoVideoListFragment : AppVmDbBaseFragment<RecommendViewModel, FragmentNanoVideoBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private lateinit var mAdapter: RecommendGroupAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // The callback reads loadsir itself, so it works only once loadServiceInit has returned
        // and the property is assigned.
        loadsir = mBinding.swipeRefresh.loadServiceInit {
            loadsir.showLoading()
            mViewModel.getRecommendList(true)
        }
        mBinding.swipeRefresh.init {
            mViewModel.getRecommendList(true)
        }

        mAdapter = RecommendGroupAdapter(object : RecommendGroupAdapter.OnItemClickListener {
            override fun onItemClick(item: CoursePlayDetail) {
                val bundle = Bundle().apply {
                    // A CoursePlayDetail with no train puts a null id and name into the extras.
                    putString("id", item.train?.id)
                    putString("course_name", item.train?.name)
                    putString("type", "plan_type")
                }
                activity?.let {
                    // Fragment.startActivity throws when the fragment is not attached, so a click
                    // that arrives after detach is ignored.
                    if (isAdded) {
                        val intent = Intent(it, CurseDetailVideoActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        })

        mBinding.recyclerView.init(
            LinearLayoutManager(context),
            mAdapter
        ).apply {
            addItemDecoration(SpaceItemDecoration(0, DisplayUtils.dp2pxInt(8f)))
            initFooter(SwipeRecyclerView.LoadMoreListener {
                mViewModel.getRecommendList(false)
            })
        }
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        mViewModel.getRecommendList(true)
    }

    override fun startObserve() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not get a second observer.
        mViewModel.listDataUiState.observe(viewLifecycleOwner) {
            it.loadListData(
                mAdapter, loadsir, mBinding.recyclerView, mBinding.swipeRefresh
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_nano_video
    }
}

/*
 * Shows a paged list of training records and keeps it in sync with TrainRecordsViewModel. Every
 * full reload (first load, retry from the load-state page, pull-to-refresh) calls
 * getTrainRecord(true), and only the load-more footer calls getTrainRecord(false). Results come
 * back through listDataUiState, and loadListData hands them to the adapter, the load-state
 * wrapper, the list and the refresh layout together.
 */
package com.zenlerel.usercenter.ui

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.ActTrainRecordBinding
import com.zenlerel.usercenter.ui.adapter.TrainRecordsAdapter
import com.zenlerel.usercenter.viewmodel.TrainRecordsViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MyTrainingRecordsActivity : AppVmDbBaseActivity<TrainRecordsViewModel, ActTrainRecordBinding>() {
    private lateinit var mAdapter: TrainRecordsAdapter
    /**
     * Load-state wrapper built around swipeRefresh in initView, and lateinit until then.
     */
    private lateinit var loadsir: LoadService<Any>
    override fun getLayoutResId(): Int = R.layout.act_train_record

    override fun initData() {
        super.initData()
        // showLoading reads loadsir, which only initView assigns, so initView must have run before
        // this or the lateinit access throws.
        showLoading(loadsir)
        mViewModel.getTrainRecord(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setDarkMode(this)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // The retry callback shows the loading state again before reloading from the start.
        loadsir = mBinding.swipeRefresh.loadServiceInit {
            showLoading(loadsir)
            mViewModel.getTrainRecord(true)
        }
        // Pull-to-refresh reloads with true but does not call showLoading, unlike the retry path.
        mBinding.swipeRefresh.init {
            mViewModel.getTrainRecord(true)
        }
        mAdapter = TrainRecordsAdapter()
        mBinding.recyclerView.init(LinearLayoutManager(this), mAdapter).apply {
            addItemDecoration(DividerItemDecoration(this@MyTrainingRecordsActivity, DividerItemDecoration.VERTICAL))
            addItemDecoration(SpaceItemDecoration(0, DisplayUtils.dp2pxInt(8f)))
            // Scrolling to the footer asks for the next page with false.
            initFooter(SwipeRecyclerView.LoadMoreListener {
                mViewModel.getTrainRecord(false)
            })
        }
    }

    override fun startObserve() {
        // Every emission goes through loadListData with all four views, so list, footer, refresh
        // indicator and load state are updated from one place.
        mViewModel.listDataUiState.observe(this) {
            loadListData(it, mAdapter, loadsir, mBinding.recyclerView, mBinding.swipeRefresh)
        }
    }

}

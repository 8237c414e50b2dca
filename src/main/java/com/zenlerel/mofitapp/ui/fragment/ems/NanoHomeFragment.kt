/*
 * Shows preset configurations in a two-column grid and passes a tapped preset to toControl, or
 * calls toControl with no preset from the footer button. initView builds the adapter with the last
 * preset stored for the current device's name. The observers in startObserve use that lateinit
 * adapter, so initView must have run before they receive data. initData asks the view model to
 * load; each list emission replaces the items and rebuilds the footer, and each device-status
 * emission changes which item is highlighted.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.databinding.FragmentNanosHomeBinding
import com.zenlerel.mofitapp.ui.adapter.CompexModelAdapter
import com.zenlerel.mofitapp.ui.base.BaseEmsFragment
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.widget.PreModelSpaceItemDecoration
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.mofitapp.viewmodel.CompexModeViewModel

/**
 * Nano主页
 */
class NanoHomeFragment : BaseEmsFragment<CompexModeViewModel, FragmentNanosHomeBinding>(),
    OnItemClickListener<EmsPreConfigResponse> {

    private lateinit var mAdapter: CompexModelAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // The 2 here matches the span count of the GridLayoutManager set below; the two dp values
        // are converted to pixels before they reach the decoration.
        val space =
            PreModelSpaceItemDecoration(
                2,
                DisplayUtils.dp2pxInt(17f),
                DisplayUtils.dp2pxInt(25f)
            )
        mBinding.recyclerView.addItemDecoration(space)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Passing this fragment as the listener routes item taps back to onItemClick; the device
        // name can be null when the view model holds no device.
        mAdapter = CompexModelAdapter(
            this,
            EmsSpUtils.getLastCompexModel(emsViewModel.mBleDevice?.name)
        )
        mBinding.recyclerView.adapter = mAdapter

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = NanoHomeFragment().apply {
            arguments = bundle
        }
    }


    override fun onItemClick(item: EmsPreConfigResponse) {
        toControl(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_nanos_home
    }

    override fun initData() {
        super.initData()
        mViewModel.init()

    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.listDataUiState.observe(this,
            {
                mAdapter.setList(it)
                // This runs on every list emission, so clearing the old footers first keeps at
                // most one footer attached.
                mAdapter.removeAllFooterView()
                // The footer is inflated with no parent, so its root layout parameters are not
                // applied from a container.
                val layoutInflater =   LayoutInflater.from(requireContext()).inflate(R.layout.item_nanos_footer, null)
                layoutInflater?.findViewById<View>(R.id.btnFree)?.clickN{
                    toControl()
                }
                layoutInflater?.let { mAdapter.addFooterView(it) }

            }
        )
        emsViewModel.observableDeviceStatus.observe(this) {
            // In any other status, pair.second is passed as the id to highlight; for status 4 it
            // is replaced by -1.
            it?.let { pair ->
                // status 4 means no device is selected
                mAdapter.updateSelectId(if (pair.first == 4) -1 else pair.second)
            }
        }

    }


}

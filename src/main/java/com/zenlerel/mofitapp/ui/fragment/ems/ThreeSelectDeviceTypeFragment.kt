/*
 * Shows a list of device types and passes the tapped type on, either to a listener handed in
 * through newInstance or, when none is set, back to the previous navigation destination as a
 * fragment result. initView sets up the RecyclerView and adapter around the chosen listener and
 * then calls mViewModel.init(). The list arrives through uiListStatus, which startObserve watches
 * to fill the adapter. Since mAdapter is lateinit, it must be assigned in initView before the
 * observer delivers its first list.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentRecycleviewBinding
import com.zenlerel.mofitapp.ui.adapter.ThreeSelectedDeviceAdapter
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.viewmodel.ThreeSelectDeviceTypeViewModel

class ThreeSelectDeviceTypeFragment : AppVmDbBaseFragment<ThreeSelectDeviceTypeViewModel, FragmentRecycleviewBinding>() {

    companion object {

        const val TAG = "SelectDeviceTypeFragment"

        @JvmStatic
        fun newInstance(listener: OnItemClickListener<Int>): ThreeSelectDeviceTypeFragment {
            val fragment = ThreeSelectDeviceTypeFragment()
            // The listener lives only in this field and not in the arguments, so a fragment the
            // system recreates starts with null here and falls back to the default listener built
            // in initView.
            fragment.mOnClickListener = listener
            return fragment
        }

    }

    var mOnClickListener: OnItemClickListener<Int>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycleview
    }

    private lateinit var mAdapter: ThreeSelectedDeviceAdapter

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The top padding comes from a dimension resource, and toInt() cuts off any fractional
        // pixels.
        mBinding.recyclerView.setPadding(0,requireActivity().resources.getDimension(R.dimen.three_margin_top).toInt(),0,0)

        // This only runs when newInstance gave no listener. The default listener returns the
        // tapped type under "key_config_update" instead of calling out directly.
        if (mOnClickListener == null) {
            mOnClickListener = object : OnItemClickListener<Int> {
                override fun onItemClick(data: Int) {
                    val bundle = Bundle()
                    bundle.putInt("productType", data)
                    // From this screen, type_config is always 2.
                    bundle.putInt("type_config", 2)
                    setFragmentResult("key_config_update",bundle)
                    // The result is set before popping, so the destination being returned to gets
                    // it once it is active again.
                    findNavController().popBackStack()

                }

            }
        }
        mAdapter = ThreeSelectedDeviceAdapter(mOnClickListener)
        mBinding.recyclerView.adapter = mAdapter

        // This should fill uiListStatus, which the observer in startObserve then puts into the
        // adapter.
        mViewModel.init()
    }

    override fun startObserve() {
        mViewModel.uiListStatus.observe(this, {
            // Each new emission replaces the whole adapter list.
            mAdapter.setList(it)
            //设置尾布局 占位
            val footerView: View =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_empty, null)
            mAdapter.addFooterView(footerView)
            mAdapter.notifyDataSetChanged()
        })
    }
}

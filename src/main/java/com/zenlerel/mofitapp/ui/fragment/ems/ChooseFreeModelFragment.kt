/*
 * Lists the stored EMS configurations for one device type and hands the tapped one back to the
 * previous screen. The chosen bean is returned as a "key_config_update" fragment result with
 * "type_config" set to 1, which is the form BaseControlFreeFragment reads. The screen then pops
 * itself.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.databinding.FragmentFreeModelBinding
import com.zenlerel.mofitapp.ui.adapter.FreeModelAdapter
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class ChooseFreeModelFragment : AppVmDbBaseFragment<BaseViewModel, FragmentFreeModelBinding>() {
    override fun getLayoutResId(): Int = R.layout.fragment_free_model

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        super.initData()
        // Without arguments nothing is set up, and the list stays without an adapter.
        arguments?.let {
            val devType =
                it.getInt("dev_type", 0)
            val mode = it.getInt("wfm")
            val configs = EmsConfigBean.queryEmsConfigList(devType)
            // Four or more configs use a two-column grid under a 40dp top inset. For example,
            // three configs get a single column under a 100dp inset.
            if (configs.size >= 4) {
                mBinding.recyclerView.setPadding(0, DisplayUtils.dp2pxInt(40f), 0, 0)
                mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            } else {
                mBinding.recyclerView.setPadding(0, DisplayUtils.dp2pxInt(100f), 0, 0)
                mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
            mBinding.recyclerView.adapter = FreeModelAdapter(mode,object : OnItemClickListener<EmsConfigBean> {
                override fun onItemClick(data: EmsConfigBean) {
                    val bundle = Bundle()
                    bundle.putParcelable("EmsConfigBean",data)
                    bundle.putInt("type_config",1)
                    // The result is set before popping, so the previous screen's listener receives
                    // it once that screen is started again.
                    setFragmentResult("key_config_update",bundle)
                    findNavController().popBackStack()
                }
            }, configs)
        }
    }
}

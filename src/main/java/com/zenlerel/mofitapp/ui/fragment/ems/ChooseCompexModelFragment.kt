/*
 * Shows the preset training programs as a two-column grid with a free-training footer, and turns
 * the user's choice into navigation. Its ChoosePresetModeViewModel is built from the
 * activity-scoped ActivityEmsControlFreeViewModel, and the app-wide BaseEmsControlViewModel
 * supplies the current device type. Clicks go to the view model, which reports back through
 * observables. A finish signal pops this screen. Choosing a preset or free training restarts
 * EmsControlActivity and closes the current activity. A warning pair opens a dialog that can call
 * stopTrainAndSwitch.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.databinding.FragmentFreeModelBinding
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.adapter.CompexModelAdapter
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.widget.PreModelSpaceItemDecoration
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.ChooseModeViewModelFactory
import com.zenlerel.mofitapp.viewmodel.ChoosePresetModeViewModel
import com.zenlerel.mvvmcore.base.BaseApp

class ChooseCompexModelFragment : AppVmDbBaseFragment<ChoosePresetModeViewModel, FragmentFreeModelBinding>() {

    /**
     * Resolved lazily from the application's view model provider, so screens using that provider
     * share one instance. On first access it throws NullPointerException when the application is
     * not a BaseApp.
     */
    val emsViewModel: BaseEmsControlViewModel by lazy {
        val application = requireActivity().application
        if (application is BaseApp) {
            application.appViewModelProvider[BaseEmsControlViewModel::class.java]
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_free_model

    override fun createViewModel(): ChoosePresetModeViewModel {
        // The parent is keyed to the activity, so it outlives this fragment. The factory receives
        // it and builds the fragment-scoped ChoosePresetModeViewModel.
        val parentViewModel = ViewModelProvider(requireActivity()).get(ActivityEmsControlFreeViewModel::class.java)
        return ViewModelProvider(this, ChooseModeViewModelFactory(parentViewModel)).get(ChoosePresetModeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        super.initData()
        // Missing arguments and a missing "wfm" key both give 0. The same value goes to the view
        // model and to the adapter.
        val wfm = arguments?.getInt("wfm", 0) ?: 0
        mViewModel.onInit(wfm)
        mBinding.recyclerView.setPadding(DisplayUtils.dp2pxInt(40f), DisplayUtils.dp2pxInt(20f), DisplayUtils.dp2pxInt(40f), 0)
        // A null query result becomes an empty list, so the grid then shows only the footer.
        val listCompexBean: MutableList<EmsPreConfigResponse> = EmsPreConfigResponse.queryList() ?: mutableListOf()
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.recyclerView.addItemDecoration(
            PreModelSpaceItemDecoration(
                2,
                DisplayUtils.dp2pxInt(17f),
                DisplayUtils.dp2pxInt(30f)
            )
        )
        val compexModelAdapter = CompexModelAdapter(object : OnItemClickListener<EmsPreConfigResponse> {
            override fun onItemClick(data: EmsPreConfigResponse) {
                mViewModel.onClickPreset(data)
            }
        }, wfm)
        // Inflated without a parent, so layout params from the footer's XML root are not applied.
        // The safe calls cover a missing view or button.
        val foot = LayoutInflater.from(requireContext()).inflate(R.layout.item_nanos_footer, null)
        foot?.findViewById<View>(R.id.btnFree)?.clickN {
            mViewModel.onClickFreeTrain()
        }
        if (foot != null) compexModelAdapter.addFooterView(foot)
        compexModelAdapter.setList(listCompexBean)
        mBinding.recyclerView.adapter = compexModelAdapter
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.observableFinish.observe(this) {
            // Only true pops the back stack; false is ignored.
            if (it) {
                findNavController().popBackStack()
            }
        }
        mViewModel.observableUpdateMode.observe(this) {
            it?.let { model ->
                EmsControlActivity.startAct(requireActivity(), model.trainingProgram, false)
                requireActivity().finish()
            }
        }
        mViewModel.observableFreeTrain.observe(this) {
            if (it == true) {
                // Free training reopens the control activity with the last wfm stored for the
                // current device type.
                EmsControlActivity.startAct(
                    requireActivity(),
                    emsViewModel.currentDeviceType,
                    CommonSpUtils.getLastWfm(emsViewModel.currentDeviceType)
                )
                requireActivity().finish()
            }
        }
        mViewModel.observableWarnDialog.observe(this) {
            it?.let {
                // The pair is destructured in order, so its first value fills the first
                // placeholder of ems_end_train_tip and its second value fills the next.
                val (nextTitle, title) = it
                val format =
                    java.lang.String.format(getString(R.string.ems_end_train_tip), nextTitle, title)
                DialogUtils.showCommonDialog(
                    this,
                    false,
                    null,
                    format,
                    getString(R.string.dialog_is),
                    getString(R.string.dialog_no),
                    {
                        mViewModel.stopTrainAndSwitch()
                    }
                )
            }
        }
    }

}

/*
 * Stage-based Compex control screen built on CompexStageControlViewModel through the shared
 * EmsViewModelFactory. It binds itself as the layout's click target and as the strength group's
 * listener. It observes the work state, muscle strength and a circular stage progress value.
 * Unlike the loop screens, it updates centerProgressStage and skips null progress values.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentCompexControl1Binding
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

class CompexStageControlFragment : BaseCompexControlFragment<CompexStageControlViewModel, FragmentCompexControl1Binding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_compex_control1
    }

    override fun initView(savedInstanceState: Bundle?) {
         mBinding.groupStrength.mListener = this
    }

    override fun startObserve() {
        super.startObserve()
        // The start/pause button appears selected for work states 1 and 3 only.
        mViewModel.observableWork.observe(this){
            // Work states 3 and 1 show the button as selected
            mBinding.btnStartOrPause.isSelected = it == 3 || it == 1
        }

        mViewModel.observableMuscle.observe(this){
            // Only the first muscle's strength is shown, and a null or empty list changes nothing.
            if (!it.isNullOrEmpty() && it.isNotEmpty()){
                mBinding.groupStrength.updateStrength(it[0].strength)
            }
        }

        mViewModel.uiCircleProgress.observe(this){
            // A null emission leaves the stage progress where it was.
            it?.let {
                mBinding.centerProgressStage.updateProgress(it)
            }

        }


    }

    override fun onDestroyView() {
        // The strength group is cleaned while the binding is still valid, before the base
        // teardown.
        mBinding.groupStrength.onClean()
        super.onDestroyView()
    }

    override fun createViewModel(): CompexStageControlViewModel {
        // The activity model is shared across this activity's fragments, while the stage model is
        // scoped to this fragment.
        val activityControlViewModel =
            ViewModelProvider(requireActivity()).get(ActivityEmsControlFreeViewModel::class.java)
        return ViewModelProvider(
            this,
            EmsViewModelFactory(emsViewModel ,activityControlViewModel)
        ).get(CompexStageControlViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        mBinding.viewModel = mViewModel
        // The fragment itself handles clicks declared in the layout.
        mBinding.click = this
    }


}

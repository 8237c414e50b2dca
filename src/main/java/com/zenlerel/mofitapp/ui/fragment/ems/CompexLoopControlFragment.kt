/*
 * Loop-based Compex control screen built on CompexLoopControlViewModel, created through the same
 * factory as the other control fragments. The fragment binds itself as the layout's click target
 * instead of a separate handler, and registers as the strength group's listener. Its observers
 * mirror the work state, loop progress and first muscle's strength into the views.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentCompexContro2Binding
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.CompexLoopControlViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

class CompexLoopControlFragment : BaseCompexControlFragment<CompexLoopControlViewModel, FragmentCompexContro2Binding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_compex_contro2
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.groupStrength.mListener = this
    }

    override fun startObserve() {
        super.startObserve()
        // Any work state other than 1 or 3 clears the selection.
        mViewModel.observableWork.observe(this){
            // Work states 3 and 1 show the button as selected
            mBinding.btnStartOrPause.isSelected = it == 3 || it == 1
        }
        mViewModel.uiLoopProgress.observe(this){
            // The progress view is told whether mintor equals 2, along with the progress value.
            mBinding.centerProgressLoop.updateProgress(it.mintor == 2,it.progress)
        }

        mViewModel.observableMuscle.observe(this){
            // A null or empty muscle list is ignored. Otherwise only element 0 drives the strength
            // display.
            if (!it.isNullOrEmpty() && it.isNotEmpty()){
                mBinding.groupStrength.updateStrength(it[0].strength)
            }
        }

    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the binding is still reachable.
        mBinding.groupStrength.onClean()
        super.onDestroyView()
    }

    override fun createViewModel(): CompexLoopControlViewModel {
        // Shares the activity's free-control model with sibling fragments, while the returned
        // model belongs to this fragment.
        val activityControlViewModel =
            ViewModelProvider(requireActivity()).get(ActivityEmsControlFreeViewModel::class.java)
        return ViewModelProvider(
            this,
            EmsViewModelFactory(emsViewModel ,activityControlViewModel)
        ).get(CompexLoopControlViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        mBinding.viewModel = mViewModel
        // Clicks are routed to the fragment itself, so layout click expressions resolve against
        // this class and its base.
        mBinding.click = this
    }


}

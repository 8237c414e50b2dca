/*
 * Control screen for a Compex session driven by CompexStageAndLoopControlViewModel. Its view model
 * comes from a factory that combines the inherited emsViewModel with the activity-scoped
 * ActivityEmsControlFreeViewModel. The view model and a ProxyClick handler are bound to the
 * layout. startObserve mirrors the work state, loop progress and first muscle's strength into the
 * views. The strength group reports back to this fragment as its listener, and is cleaned up
 * before the base class tears the view down.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentCompexControl3Binding
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.CompexStageAndLoopControlViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

class CompexCommonControlFragment : BaseCompexControlFragment<CompexStageAndLoopControlViewModel, FragmentCompexControl3Binding>() {

    /**
     * The activity-scoped model is shared by fragments of the same activity, while the returned
     * model is scoped to this fragment.
     */
    override fun createViewModel(): CompexStageAndLoopControlViewModel {
        val activityControlViewModel =
            ViewModelProvider(requireActivity()).get(ActivityEmsControlFreeViewModel::class.java)
        return ViewModelProvider(
            this,
            EmsViewModelFactory(emsViewModel ,activityControlViewModel)
        ).get(CompexStageAndLoopControlViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_compex_control3

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.groupStrength.mListener = this
    }

    companion object{

        const val TAG = "CompexCommonControlFragment"
        @JvmStatic
        fun newInstance(bundle: Bundle): CompexCommonControlFragment {
            val mFragment = CompexCommonControlFragment()
            mFragment.arguments = bundle
            return mFragment
        }
    }

    /**
     * Click handler reached from the layout. Next and last pass +1 and -1 to onUpdateSync.
     */
    inner class ProxyClick{
        fun onClickEnd(){
            showEndDialog()
        }



        fun onClickNext(){
            mViewModel.onUpdateSync(1)


        }
        fun onClickLast(){
            mViewModel.onUpdateSync(-1)


        }


    }

    override fun initData() {
        super.initData()
        // Binding variables are set after super.initData so layout expressions can reach the view
        // model and click handler.
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
    }

    override fun startObserve() {
        super.startObserve()
         mViewModel.observableWork.observe(this){
             // Work states 3 and 1 show the button as selected
             mBinding.btnStartOrPause.isSelected = it == 3 || it == 1
         }

        //接收动画系统


        mViewModel.uiLoopProgress.observe(this) {
            // The first argument is true only when mintor is 2.
            mBinding.centerProgressLoop.updateProgress(it.mintor == 2,it.progress)

        }

        mViewModel.observableMuscle.observe(this){
            // Only the first muscle's strength is shown. A null or empty list leaves the display
            // unchanged.
            if (!it.isNullOrEmpty() && it.isNotEmpty()){
                mBinding.groupStrength.updateStrength(it[0].strength)
            }
        }

    }

    override fun onDestroyView() {
        // Cleaned before super.onDestroyView, while the binding is still usable.
        mBinding.groupStrength.onClean()
        super.onDestroyView()
    }


}

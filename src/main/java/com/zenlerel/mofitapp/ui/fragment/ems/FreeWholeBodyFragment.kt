/*
 * Runs the whole-body free-training screen, which has a two-column grid of muscle parts, add and
 * reduce strength buttons, and an all-parts checkbox, all backed by ControlWholeBodyViewModel.
 * Each muscle list from the view model replaces the adapter's data in full, and the work status
 * toggles the play button's selected state. The fragment acts as the StrengthTouchListener for
 * both strength buttons and turns each click or long click into one boolean step call. The view
 * model is created through EmsViewModelFactory with the shared emsViewModel and the
 * activity-scoped view model.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.databinding.FragmentFreeWholeBodyBinding
import com.zenlerel.mofitapp.ui.adapter.WholeMuscleAdapter
import com.zenlerel.mofitapp.ui.widget.GridItemDecoration
import com.zenlerel.mofitapp.ui.widget.StrengthWeight
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

class FreeWholeBodyFragment : BaseControlFreeFragment<ControlWholeBodyViewModel, FragmentFreeWholeBodyBinding>(),
    StrengthWeight.StrengthTouchListener {

    inner class ProxyClick : BaseProxyClick() {
        /**
         * Passes the checkbox's current checked state so the view model can apply it to every
         * part.
         */
        fun onClickAll() {
            mViewModel.onAllCheckChanged(mBinding.cbFrontPart.isChecked)
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_free_whole_body

    /**
     * Set in initView. The muscle observer in startObserve uses it, so it must be set before the
     * first list is delivered.
     */
    private lateinit var mAdapter: WholeMuscleAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // Both buttons share this listener, and the callbacks tell them apart by view id.
        mBinding.btnReduction.strengthListener = this
        mBinding.btnAdd.strengthListener = this

        mBinding.recyclerViewPart.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter = WholeMuscleAdapter(mViewModel)
        mBinding.recyclerViewPart.adapter = mAdapter

        // 35 dp is converted to pixels and used for both the horizontal and vertical gaps, and the
        // last row gets spacing too.
        val spac = DisplayUtils.dp2px(35f)
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(spac)
            .setVerticalSpan(spac)
            .setShowLastLine(true)
            .build()
        mBinding.recyclerViewPart.addItemDecoration(decoration)
    }

    override fun initData() {
        super.initData()
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()

    }

    override fun startObserve() {
        super.startObserve()

        // A null list is ignored, while an empty list still resets the adapter and so clears the
        // grid.
        mViewModel.observableMuscle.observe(this) { beans: List<EmsPartsBean>? ->
            if (beans != null) {
                mAdapter.resetData(beans)
            }
        }

        // For example, 3 or 1 selects the play button, any other non-null value such as 2
        // deselects it, and null leaves it unchanged.
        mViewModel.observableWork.observe(this) { status: Int? ->
            status?.let {
                when (it) {
                    3, 1 -> {
                        mBinding.btnPlay.isSelected = true
                    }
                    else -> {
                        mBinding.btnPlay.isSelected = false
                    }
                }

            }
        }
    }

    /**
     * Touch-down is ignored, so only clicks and long clicks change strength.
     */
    override fun onStrengthTouchDown() = Unit

    /**
     * A long click makes the same single step call as a click. It passes true for btnAdd and false
     * for any other view, such as btnReduction.
     */
    override fun onStrengthLongClick(view: View) {
        mViewModel.updateStrengthByTouch(view.id == R.id.btnAdd)
    }

    override fun onStrengthClick(view: View) {
        mViewModel.updateStrengthByTouch(view.id == R.id.btnAdd)
    }

    override fun createViewModel(): ControlWholeBodyViewModel {
        val activityViewModel = ViewModelProvider(requireActivity())[ActivityEmsControlFreeViewModel::class.java]
        return ViewModelProvider(this, EmsViewModelFactory(emsViewModel, activityViewModel))[ControlWholeBodyViewModel::class.java]
    }

    companion object {
        const val TAG = "FreeWholeBodyFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): FreeWholeBodyFragment {
            return FreeWholeBodyFragment().apply {
                arguments = bundle
            }
        }
    }
}

/*
 * Runs a compact free-control screen with a strength scale, a list of muscle parts and play and
 * reminder controls, all driven by ControlMiniViewModel. A factory builds that view model from the
 * base class's emsViewModel and the activity-scoped ActivityEmsControlFreeViewModel. Scale changes
 * go to the view model, and LiveData observers push the work state to the play button and muscle
 * lists into the adapter. mAdapter is lateinit and is only created in initView, so the muscle
 * observer must not get data before that. When the view model raises the time alert, training
 * pauses and a single reusable dialog asks whether to end or continue.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.recyclerview.SpaceItemDecoration
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.databinding.FragmentFreeControlMiniBinding
import com.zenlerel.mofitapp.ui.adapter.MiniMuscleAdapter
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.widget.strength.StrengthScaleGroupWeight
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

class FreeControlMiniFragment :
    BaseControlFreeFragment<ControlMiniViewModel, FragmentFreeControlMiniBinding>() {

    private lateinit var mAdapter: MiniMuscleAdapter
    /**
     * Kept so that the time-up alert is built only once and shown again on later signals.
     */
    private var mTempDialog: AlertDialog? = null

    override fun initView(savedInstanceState: Bundle?) {

        // The scale reports a change rather than the resulting level, and updateStrength gets that
        // difference unchanged.
        mBinding.scaleView.mListener = (object : StrengthScaleGroupWeight.StrengthGroupScaleListener {
            override fun onUpdateStrengthDiff(diff: Int) {
                mViewModel.updateStrength(diff)
            }
        })

        mBinding.recyclerViewPart.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = MiniMuscleAdapter(mViewModel)
        mBinding.recyclerViewPart.adapter = mAdapter
        // 28 dp is converted to whole pixels, so the spacing follows the screen density.
        mBinding.recyclerViewPart.addItemDecoration(
            SpaceItemDecoration(0, DisplayUtils.dp2pxInt(28f), true)
        )
    }

    override fun initData() {
        super.initData()

        // The layout's binding expressions and click handlers reach the view model and ProxyClick
        // through these two variables.
        mBinding.viewModel = mViewModel

        mBinding.click = ProxyClick()
    }

    override fun startObserve() {
        super.startObserve()
        // A null work value is ignored, so the play button keeps its current selected state.
        mViewModel.observableWork.observe(this@FreeControlMiniFragment) { work: Int? ->
            work?.toInt()?.let { type ->
                // work states 3 and 1 show the play button as selected
                mBinding.imagePlay.isSelected = type == 3 || type == 1
            }
        }
        // A null list leaves the current rows in place instead of clearing them.
        mViewModel.observableMuscle.observe(this@FreeControlMiniFragment) { data: List<EmsPartsBean>? ->
            if (data != null) {
                //肌肉数据
                mAdapter.resetData(data)
            }
        }

        // Only true acts here; false does not close a dialog that is already open.
        mViewModel.uiTmpAlertStates.observe(this@FreeControlMiniFragment) { isShow: Boolean ->
            if (isShow) {
                showTempDialog()
                // Training pauses as the dialog appears and stays paused until a button calls
                // sendEndTraining or onContinueTraining.
                mViewModel.onPauseTraining()
            }
        }
    }

    /**
     * The first call builds, stores and shows the dialog. Later calls reuse it and show it only
     * when it is not already showing, so repeated signals do not stack two alerts.
     */
    private fun showTempDialog() {
        val dialog = mTempDialog
        if (dialog == null) {
            mTempDialog = AlertDialog.Builder(requireContext())
                .also {
                    it.setCancelable(false)
                    it.setTitle(R.string.tip_time_is_up)
                    it.setMessage(R.string.tip_whether_continue)
                    // Not cancelable, so back or outside taps cannot close the alert without a
                    // choice: the positive button ends training and the negative one resumes it.
                    it.setPositiveButton(R.string.btn_end_train) { dialog, i ->
                        dialog.dismiss()
                        mViewModel.sendEndTraining()
                    }
                    it.setNegativeButton(R.string.btn_continue_train) { dialog, i ->
                        dialog.dismiss()
                        mViewModel.onContinueTraining()
                    }
                }
                .create()
                .lifecycleOwner(this, requireContext())
            mTempDialog?.show()
        } else if (dialog != null && !dialog.isShowing) {
            mTempDialog?.show()
        }
    }

    /**
     * The root comes from the activity's ViewModelProvider and is shared with the activity. This
     * fragment's own provider keeps ControlMiniViewModel across configuration changes.
     */
    override fun createViewModel(): ControlMiniViewModel {

        val rootViewModel = ViewModelProvider(requireActivity())
            .get(ActivityEmsControlFreeViewModel::class.java)

        return ViewModelProvider(this,
            EmsViewModelFactory(emsViewModel, rootViewModel)
        ).get(ControlMiniViewModel::class.java)
    }

    inner class ProxyClick : BaseControlFreeFragment<ControlMiniViewModel, FragmentFreeControlMiniBinding>.BaseProxyClick() {
        /**闹钟点击 */
        fun onClickRemind() {
            // The picker opens preset to tmpRunAlertMinute, and the minute the user picks goes to
            // updateRemindMinute.
            ReminderDialogFragment.showDialog(
                parentFragmentManager.beginTransaction(),
                object : OnItemClickListener<Int> {
                    override fun onItemClick(item: Int) {
                        mViewModel.updateRemindMinute(item)
                    }
                },
                mViewModel.tmpRunAlertMinute
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_free_control_mini
    }

    companion object {
        const val TAG = "FreeControlThreeFragment"

        /**
         * The bundle is passed through as it is; a null bundle leaves the fragment without
         * arguments.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?) = FreeControlMiniFragment().apply {
            arguments = bundle
        }
    }

}

/*
 * Runs the nano free-training screen by tying a strength wheel, a click proxy and a timer-alert
 * dialog to a ControlNanoViewModel. That view model is built from the shared emsViewModel and the
 * activity-scoped ActivityEmsControlFreeViewModel. The work status sets the play/pause button's
 * selection and label. The first muscle's strength is pushed to the wheel and back into the view
 * model, and a finished send from emsViewModel is passed on. When the timer alert turns true, a
 * single cached dialog that can't be dismissed without a choice is shown, training is paused, and
 * the user picks between ending and continuing.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.FragmentFreeControlNanoBinding
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel
import com.zenlerel.mofitapp.viewmodel.EmsViewModelFactory

/**
 * nano 专用的自由训练界面.
 */

class FreeControlNanoFragment :
    BaseControlFreeFragment<ControlNanoViewModel, FragmentFreeControlNanoBinding>() {

    /**
     * Builds the dialog once and caches it in mTempDialog. Later calls reuse it and call show only
     * when it is not already showing, so repeated alerts never stack dialogs.
     */
    private fun showTempDialog() {
        if (mTempDialog == null) {
            val alertDialog = AlertDialog.Builder(requireContext()).apply {
                // The dialog can't be cancelled, so it stays up until one of the two buttons is
                // pressed.
                setCancelable(false)
                setTitle(R.string.tip_time_is_up)
                setMessage(R.string.tip_whether_continue)
                setPositiveButton(R.string.btn_end_train) { dialog, _ ->
                    dialog.dismiss()
                    // 发送停止命令
                    mViewModel.sendEndTraining()
                }
                setNegativeButton(R.string.btn_continue_train) { dialog, _ ->
                    dialog.dismiss()

                    mViewModel.onContinueTraining()
                }
            }.create()
            mTempDialog = alertDialog.lifecycleOwner(this, requireContext())
            mTempDialog?.show()
        } else if (!mTempDialog!!.isShowing) {
            mTempDialog?.show()
        }

    }

    /**
     * Stays null until the first timer alert, then holds the one dialog reused by every later
     * alert.
     */
    private var mTempDialog: AlertDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_free_control_nano

    inner class ProxyClick : BaseProxyClick() {

        /**
         * Opens the reminder picker with the current tmpRunAlertMinute passed in. The Int the user
         * picks is sent to updateRemindMinute.
         */
        fun onClickRemind() {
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

    override fun initView(savedInstanceState: Bundle?) {
        // Strength changes during scrolling and the end of the scroll animation go to the view
        // model. The update-complete callback is left empty.
        mBinding.groupStrength.mListener = (object : StrengthGroupWeight.StrengthGroupListener {
            override fun onUpdateStrength(strength: Int) {
                mViewModel.updateStrengthByWheel(strength)
            }

            override fun onUpdateComplete() {

            }

            override fun onAnimComplete() {
                mViewModel.onScrollComplete()
            }
        })
    }

    override fun initData() {
        super.initData()
        mBinding.viewModel = mViewModel
        mBinding.click = ProxyClick()
    }

    override fun startObserve() {
        super.startObserve()

        // A null status is ignored. For example, 3 or 1 makes the button selected with "暂停", 2
        // makes it unselected with "继续", and any other value such as 0 makes it unselected with
        // "开始".
        mViewModel.observableWork.observe(this) { status: Int? ->
            status?.let {
                when (it) {
                    2 -> {
                        mBinding.texPlayOrPause.apply {
                            isSelected = false
                            text = "继续"
                        }
                    }
                    3, 1 -> {
                        mBinding.texPlayOrPause.apply {
                            isSelected = true
                            text = "暂停"
                        }
                    }
                    else -> {
                        mBinding.texPlayOrPause.apply {
                            isSelected = false
                            text = "开始"
                        }
                    }
                }
            }
        }

        // Only the first entry is read, and a null or empty list leaves the wheel as it is. Its
        // strength goes both to the wheel and back to updateStrengthShow.
        mViewModel.observableMuscle.observe(this) { beans ->
            if (beans != null && beans.size > 0) {
                val muscle = beans[0]
                mBinding.groupStrength.updateStrength(muscle.strength)
                mViewModel.updateStrengthShow(muscle.strength)
            }
        }

        // Only a true value is passed on to the view model, and false emissions do nothing.
        emsViewModel.uiSendComplete.observe(this) {
            if (it) {
                mViewModel.onSendComplete()
            }
        }

        // On true, the dialog is shown first and then training is paused. False does nothing.
        mViewModel.uiTmpAlertStates.observe(this) {
            if (it) {
                showTempDialog()
                mViewModel.onPauseTraining()
            }
        }
    }

    /**
     * Cleans up the strength wheel before the base class tears down the view.
     */
    override fun onDestroyView() {
        mBinding.groupStrength.onClean()
        super.onDestroyView()
    }


    /**
     * The activity-scoped view model is shared with other fragments of the same activity. The
     * ControlNanoViewModel itself is scoped to this fragment.
     */
    override fun createViewModel(): ControlNanoViewModel {
        val activityViewModel = ViewModelProvider(requireActivity())[ActivityEmsControlFreeViewModel::class.java]
        return ViewModelProvider(this, EmsViewModelFactory(emsViewModel, activityViewModel))[ControlNanoViewModel::class.java]
    }

    companion object {
        const val TAG = "ControlFreeOneFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle?): FreeControlNanoFragment {
            return FreeControlNanoFragment().apply {
                arguments = bundle
            }
        }
    }


}

/*
 * Base for EMS control screens that adjust strength through a StrengthGroupWeight widget. The
 * widget's callbacks for strength changes, update completion and finished animation go straight to
 * the view model. Observers on the shared emsViewModel feed device info, compex status and
 * send-complete events into it, adding to the parent's observers. chooseMode opens the compex
 * model chooser with the current training program.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.widget.strength.StrengthGroupWeight
import com.zenlerel.mofitapp.viewmodel.BaseCompexControlViewModel
import androidx.databinding.ViewDataBinding

abstract class BaseCompexControlFragment<VM: BaseCompexControlViewModel,DB: ViewDataBinding> : BaseControlFragment<VM,DB>() ,StrengthGroupWeight.StrengthGroupListener {

    override fun onUpdateComplete() {
        mViewModel.onUpdateStrengthComplete()
    }

    override fun onUpdateStrength(strength: Int) {
        mViewModel.onUpdateStrengthByWheel(strength)
    }

    override fun onAnimComplete() {
        mViewModel.onStrengthScrollComplete()
    }

    override fun startObserve() {
        super.startObserve()
        emsViewModel.uiDeviceInfoStatus.observe(this){
            if (it != null){
                mViewModel.receiveDeviceStatus(it)
            }
        }

        emsViewModel.uiDeviceCompexStatus.observe(this){
            if(it !=null){
                mViewModel.receivedCompexStatus(it)
            }
        }

        emsViewModel.uiSendComplete.observe(this){b ->
            if(b){
                mViewModel.checkBeSentStrength()
            }
        }
    }

    override fun chooseMode() {
        val pos = mViewModel.observableWork.value
        // Any value other than 4, including null, saves the history strength before the screen is
        // left.
        if(pos != 4){
            mViewModel.saveHistoryStr()
        }
        val mBundle = Bundle().apply {
            putInt("wfm",mViewModel.currentConfig.trainingProgram)
        }
        findNavController().navigate(R.id.chooseCompexModelFragment,mBundle)
    }
}

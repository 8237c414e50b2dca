/*
 * Base for free-training control screens that feeds the shared EMS view model's pulse and
 * device-status events, and the results returned by the mode and pulse pickers, into the screen's
 * ControlFreeViewModel. chooseMode and onClickPulse open those pickers with the current values as
 * navigation arguments. The pickers answer through the "key_config_update" fragment result that
 * initData listens for, so each choice comes back here as an update call on mViewModel.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.viewmodel.ControlFreeViewModel

abstract class BaseControlFreeFragment<VM : ControlFreeViewModel, DB : ViewDataBinding> : BaseControlFragment<VM, DB>() {

    override fun initData() {
        super.initData()
        // All picker results share one key and are told apart by "type_config": 1 carries an
        // EmsConfigBean and 2 a product type. Any other value is read as a pulse interval and
        // pause pair, including 0 when the key is absent.
        setFragmentResultListener("key_config_update") { _, bundle ->
            val type = bundle.getInt("type_config")
            if (type == 1) { // 修改训练配置
                val emsConfigBean = bundle.getParcelable<EmsConfigBean>("EmsConfigBean")
                // A missing or null bean is skipped, so the config is left unchanged.
                emsConfigBean?.let {
                    mViewModel.updateConfig(it)
                }
            } else if (type == 2) {
                val productType = bundle.getInt("productType")
                mViewModel.updateDeviceClothes(productType)
            }else { // 修改脉冲间隔和停顿
                val pulseInterval = bundle.getFloat("pulse_interval")
                val pulsePause = bundle.getFloat("pulse_pause")
                mViewModel.updatePulse(pulseInterval, pulsePause)
            }
        }
    }

    override fun startObserve() {
        super.startObserve()

        // Only a true emission calls receivePwm; false is ignored.
        emsViewModel.observablePwm.observe(this) { isReceive ->
            if (isReceive) {
                mViewModel.receivePwm()
            }
        }
        emsViewModel.uiDeviceInfoStatus.observe(this, Observer<BlePhyBean<EmsMacPhyLoadBean>> { devInfo ->
            devInfo?.let {
                mViewModel.receiveDeviceStatus(it)
            }
        })
    }

    override fun chooseMode() {
        val bundle = Bundle()
        // ChooseFreeModelFragment reads these two keys to list the configs for this device type
        // and to pass the current program to its adapter.
        bundle.putInt("wfm", mViewModel.currentConfig.trainingProgram)
        bundle.putInt("dev_type", emsViewModel.currentDeviceType)
        findNavController().navigate(R.id.chooseFreeModelFragment, bundle)
    }

    /**
     * Open inner class, so subclasses can add click handlers that still reach the outer fragment's
     * mViewModel and navigation.
     */
    open inner class BaseProxyClick {
        fun onClickPulse() {
            val bundle = Bundle()
            bundle.putInt("pulse_pause", mViewModel.currentConfig.pulsePause)
            bundle.putInt("pulse_interval", mViewModel.currentConfig.pulseInterval)
            findNavController().navigate(R.id.chooseFreePulseFragment, bundle)
        }

        fun onClickEnd() {
            showEndDialog()
        }
    }

}

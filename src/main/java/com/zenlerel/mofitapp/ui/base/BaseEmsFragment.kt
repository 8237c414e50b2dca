/*
 * Base fragment for EMS training-mode screens that sends the user to the control activity.
 * toControl reads the last connected device. With no device, it checks Bluetooth permissions and
 * then shows the scan dialog. With a device, it rejects presets for device types 12 and 15. It
 * then reads the status pair from the shared view model: a first value of 4 launches directly,
 * otherwise the running training's name is compared with the requested one. A mismatch goes
 * through showEndDialog, which stops the device before launching.
 */
package com.zenlerel.mofitapp.ui.base

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.fragment.ems.ScanDialogFragment
import com.zenlerel.mofitapp.utils.EmsControlUtils
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

/**
 *  ems设备每个电击模式界面的基类
 */
abstract class BaseEmsFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    AppVmDbBaseFragment<VM, DB>() {

    /**
     * 应用级共享的EMS控制ViewModel
     */
    val emsViewModel: BaseEmsControlViewModel by lazy {
        // Resolved lazily on first access from the application's view model provider; an
        // Application that is not a BaseApp makes this throw NullPointerException.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)
    }

    /**
     * 前往控制页
     * @param data 预配置训练，为null时进入自由训练
     */
    fun toControl(data: EmsPreConfigResponse? = null) {
        val device = EmsUtils.lastConnectedDevice
        if (device != null) {
            // A device with no name is looked up with an empty string; the resulting type drives
            // both the preset check and the launch arguments.
            val deviceTagName: Int = EmsUtils.getDeviceType(device.name ?: "")
            // 设备类型12和15不支持预置训练
            if (data != null && (deviceTagName == 12 || deviceTagName == 15)) {
                DialogUtils.showCommonDialog(
                    this@BaseEmsFragment,
                    true,
                    getString(R.string.tips),
                    "当前设备不支持预置训练，请选择其它训练。",
                    getString(R.string.dialog_sure)
                )
                return
            }
            // 设备已连接
            val pair = emsViewModel.observableDeviceStatus.value
            // When no status pair has been posted yet, neither navigation nor a dialog happens.
            pair?.let {
                // 状态为4时直接进入控制页
                if (it.first == 4) {
                    if (data != null)
                        EmsControlActivity.startAct(
                            requireActivity(),
                            data.trainingProgram,
                            true
                        )
                    else
                        EmsControlActivity.startAct(
                            requireActivity(),
                            deviceTagName,
                            CommonSpUtils.getLastWfm(deviceTagName),
                            false,
                            EmsSpUtils.getThreeProductType()
                        )
                } else {
                    // 先检查当前是否有功能运行
                    val runName = data?.name ?: appContext.getString(R.string.free_training)
                    // 根据当前模式值取正在运行的训练名
                    val tag =
                        if (EmsControlUtils.isCompexModel(it.second))
                            // A null query result leaves tag empty, so the request falls through
                            // to a direct launch instead of the end dialog.
                            EmsPreConfigResponse.query(it.second)?.name
                        else
                            appContext.getString(R.string.free_training)
                    // Example: the device runs a preset named A and the user asks for free
                    // training, so runName is the free-training text, tag is A and the end dialog
                    // opens. When the names match, the launch reuses the running mode value
                    // it.second. The else branch only runs with a non-empty tag, which the
                    // non-null assertion relies on.
                    if (TextUtils.isEmpty(tag) || TextUtils.equals(runName, tag)) {
                        if (data != null)
                            EmsControlActivity.startAct(
                                requireActivity(),
                                data.trainingProgram,
                                true
                            )
                        else
                            EmsControlActivity.startAct(
                                requireActivity(),
                                deviceTagName,
                                it.second,
                                false,
                                EmsSpUtils.getThreeProductType()
                            )
                    } else {
                        // 弹窗提示先结束当前功能
                        showEndDialog(tag!!, runName, deviceTagName, data)
                    }
                }
            }
        } else {
            // 未连接设备：检查蓝牙权限后弹出扫描对话框
            CommonUtils.checkBlePermissions(requireActivity()) {
                // The scan dialog is shown only from the permission callback, after the Bluetooth
                // permission check passes.
                ScanDialogFragment.showDialog(parentFragmentManager.beginTransaction())
            }
        }
    }

    /**
     * 弹出结束对话框
     */
    private fun showEndDialog(
        currentName: String,
        tagName: String,
        devType: Int,
        data: EmsPreConfigResponse?
    ) {
        val string = getString(R.string.ems_end_train_tip)
        // The template receives the running training's name first and the requested one second.
        val content = String.format(string, currentName, tagName)
        DialogUtils.showCommonDialog(
            this@BaseEmsFragment, false, null,
            content,
            getString(R.string.dialog_is), getString(R.string.dialog_no),
            {
                // Runs only on confirmation. It stops the device first, then sets the status to
                // (4, 0), the first value toControl treats as ready for a direct launch. It checks
                // the training record before opening the new control screen.
                emsViewModel.sendSingleGroupData(EmsUtils.getStopCommand())
                emsViewModel.updateDeviceStatus(4, 0)
                emsViewModel.checkCommitRecord()
                if (data != null) {
                    EmsControlActivity.startAct(requireActivity(), data.trainingProgram, false)
                } else {
                    // data is null on this branch, so the waveform is always the last one saved
                    // for the device type.
                    EmsControlActivity.startAct(
                        requireActivity(),
                        devType,
                        data?.trainingProgram ?: CommonSpUtils.getLastWfm(devType),
                        false,
                        EmsSpUtils.getThreeProductType()
                    )
                }
            }
        )
    }

}

/*
 * Implements IAppService, and AutoService registers it so it can be looked up through
 * ServiceLoader. Each call opens an activity or a dialog in this module. Free control depends on
 * whether a previously connected EMS device is remembered: if so, it opens the control screen, and
 * if not, it opens the scan dialog.
 */
package com.zenlerel.mofitapp.autoservice

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.google.auto.service.AutoService
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.activity.ems.ScanAndBindDeviceActivity
import com.zenlerel.mofitapp.ui.fragment.ems.ScanDialogFragment
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.usercenter.ui.MyTrainingRecordsActivity

/**
 * 使用 AutoService 暴露服务。
 */
@AutoService(IAppService::class)
class IAppServiceImp : IAppService {
    override fun toMain(context:Context,mac:String,name: String) {
        // Only the name is used to decide the device type passed to MainActivity.
        MainActivity.startAct(context,EmsUtils.getDeviceType(name))
    }

    override fun toScanAndBindDevice(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, ScanAndBindDeviceActivity::class.java))
    }
    override fun toFreeControl(activity: FragmentActivity) {
        //有上次连接的设备就直接进自由控制页面，没有就检查蓝牙权限后弹出搜索对话框
        val lastConnectedDevice = EmsUtils.lastConnectedDevice
        // Reopens control with the remembered device, restoring that type's last-used wfm and the
        // stored product type.
        if (lastConnectedDevice!=null){
            // If the device name is null, an empty string is used for the type lookup.
            val deviceType = EmsUtils.getDeviceType(lastConnectedDevice.name?:"")
            EmsControlActivity.startAct(
                activity,
                deviceType,
                wfm = CommonSpUtils.getLastWfm(deviceType),
                isFromVideo = true,
                productType = EmsSpUtils.getThreeProductType())
        }else{
            // The scan dialog is shown only from the callback passed to the permission check,
            // using a new transaction from the activity's support fragment manager.
            CommonUtils.checkBlePermissions(activity){
                val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                ScanDialogFragment.showDialog(fragmentTransaction)
            }
        }
    }

    override fun toTrainRecord(context: Context) {
        context.startActivity(Intent(context, MyTrainingRecordsActivity::class.java))
    }
}

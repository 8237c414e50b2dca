/*
 * Base activity for updating an EMS device's firmware over the air. It watches the view model's
 * update state, offers the update when the change log, file URL and cmac128 are all present,
 * downloads the file, then streams it through EmsOtaDialog. Each data chunk from the YModem
 * listener goes to the device through the application-scoped emsViewModel, which other screens can
 * share. The downloaded path is saved on emsRunUpdateInfoBean so the failure dialog can retry
 * without downloading again. A separate disconnect dialog is built once and reused.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.abcfit.libemsupdate.YModemListener
import com.liulishuo.okdownload.DownloadTask
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.common.weight.TimerButton
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.widget.EmsDownloadDialog
import com.zenlerel.mofitapp.ui.widget.EmsOtaDialog
import com.zenlerel.mofitapp.utils.EmsFileDownLoadListener
import com.zenlerel.mofitapp.viewmodel.BaseOtsViewModel
import com.zenlerel.mvvmcore.base.BaseApp

/**
 * OTA更新启动页
 * */
abstract class BaseEmsOtaActivity<VM : BaseOtsViewModel, DB : ViewDataBinding> :AppVmDbBaseActivity<VM, DB>() {

    /**
     * Created on the first disconnect and reused for every later one, so only one such dialog
     * exists per activity.
     */
    private var mConnectDialog: AlertDialog? = null

    /**
     * Resolved from the application's ViewModel provider rather than this activity's, and throws
     * NullPointerException on first use if the Application is not a BaseApp.
     */
    val emsViewModel: BaseEmsControlViewModel by lazy {
        val baseApp = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        baseApp.getAppViewModelProvider().get(
            BaseEmsControlViewModel::class.java
         ) as BaseEmsControlViewModel
    }

    /**
     * Set by the first failure report of a transfer.
     */
    private var isOtaUpDataFailed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the screen stays on while this activity is shown,
        // including during download and transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun startObserve() {
        mViewModel.updateState.observe(this, Observer {
            // A prompt is shown only when all three values are non-empty; otherwise the update is
            // silently ignored.
            if (!TextUtils.isEmpty(it.changeLog) && !TextUtils.isEmpty(it.apkURL) &&
                !TextUtils.isEmpty(it.cmac128)
            ) {
                showOtaUpDateDialog(it.changeLog!!, it.apkURL!!, it.cmac128!!)
            }
        })
    }


    /**
     * 升级数据包信息
     * */
    private fun showOtaUpDateDialog(changeLog: String, apkUrl: String, cmac128: String) {
        DialogUtils.showCommonDialog(
            this, title = getString(R.string.ems_control_upgrade_prompt), content = changeLog,
            confirm = getString(R.string.ems_control_upgrade),
            cancel = getString(R.string.dialog_cancel),
            confirmFun = {
                startDownLoadOtaFile(apkUrl, cmac128)
            })
    }

    /**
     * ota升级文件下载显示界面
     * */
    private fun startDownLoadOtaFile(esmFileUrl: String, fileAes128: String) {
        EmsDownloadDialog.showDialog(supportFragmentManager.beginTransaction(),
            object : EmsFileDownLoadListener(){
                override fun completed(task: DownloadTask?) {
                    val path = task?.file?.path
                    if (!TextUtils.isEmpty(path)) {
                        // Kept so a retry from the failure dialog can reuse this file; if
                        // emsRunUpdateInfoBean is null, nothing is stored and retry does nothing.
                        mViewModel.emsRunUpdateInfoBean?.fileLocalPath = task?.file?.path
                        startOTA(task?.file!!.path!!, fileAes128)
                    }
                }

                override fun error(task: DownloadTask?, e: Throwable?) {
                    // A download error ends the flow with a toast; no retry is offered.
                    toast("升级失败")
                }

            }, esmFileUrl)

    }


    /**
     * 开始ota升级
     * */
    private fun startOTA(emsUpDataFile: String, fileAes128: String) {
        isOtaUpDataFailed = false
        // A missing device version is passed as "00.00.00".
        EmsOtaDialog.showDialog(supportFragmentManager.beginTransaction(),getString(R.string.ota_mini_upgrading),
            emsUpDataFile, fileAes128, emsViewModel.deviceVer?:"00.00.00", object : YModemListener {
                // Null chunks are dropped; every other chunk is sent to the device as one group.
                override fun onDataReady(data: ByteArray?) {
                    data?.let {
                        emsViewModel.sendSingleGroupData(it)
                    }
                }

                // Progress is not used here; the dialog itself may show it.
                override fun onProgress(currentSent: Int, total: Int) {
                }

                override fun onSuccess() {
                    // The success dialog is skipped once the activity is finishing; confirming it
                    // closes the activity.
                    if (!isFinishing) {
                        DialogUtils.showCommonDialog(this@BaseEmsOtaActivity,
                            title = getString(R.string.ems_upgrade_success),
                            content = getString(R.string.ems_device_need_reconnectd),
                            confirm = getString(R.string.dialog_is),
                            confirmFun = {
                                finish()
                            })
                    }
                }

                override fun onFailed(reason: String?) {
                    // Failure can be reported more than once for one transfer, so only the first
                    // report opens the retry dialog. The flag is cleared when a transfer starts.
                    if (!isOtaUpDataFailed) {
                        isOtaUpDataFailed = true
                        // No dialog is attached once the activity is finishing or destroyed.
                        if (!isFinishing && !isDestroyed) {
                            showOtaUpDateFail()
                        }
                    }
                }

            })

    }

    /**
     * OTA升级失败，提示用户重新升级或取消
     * */

    private fun showOtaUpDateFail() {
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.view_ota_dialog, null)
        // Not cancelable, so it closes only through the cancel or retry buttons.
        val create = AlertDialog.Builder(this)
            .setCancelable(false)
            .create()
        val btCancel = inflate.findViewById<TimerButton>(R.id.btCancelOta)
        // The cancel button uses a timed state of length 7000 and switches between the before and
        // after texts.
        btCancel.setTimeLength(7000)
        btCancel.setTextAfter(getString(R.string.ems_cancel_after))
        btCancel.setTextBefore(getString(R.string.dialog_cancel))
        // Both the timer callback and a click dismiss the dialog, but only while
        // isResponseClickEvent is true.
        btCancel.setTimeButtonListener {
            if (btCancel.isResponseClickEvent){
                create.dismiss()
            }
        }
        btCancel.setOnClickListener {
            if (btCancel.isResponseClickEvent) {
                create.dismiss()
            }
        }
        // Retry needs both the saved path and cmac128; the dialog is dismissed either way, so with
        // either missing the flow simply ends.
        inflate.findViewById<Button>(R.id.btReUpData)
            .setOnClickListener {
                mViewModel.emsRunUpdateInfoBean?.let {
                    if (!TextUtils.isEmpty(it.fileLocalPath) &&
                        !TextUtils.isEmpty(it.cmac128)) {
                        startOTA(it.fileLocalPath!!, it.cmac128!!)
                    }
                }
                create.dismiss()
            }
        // Fires the cancel button's click handling at once, before the dialog is shown.
        btCancel.performClick()
        // Shown first: showing builds the alert's own content, which would replace a view set before.
        create.show()
        val window = create.window
        window?.setContentView(inflate)
    }

    /**
     * Picks the low-power text by device type: 1 and 2 have their own strings, 15 gets
     * ems_all_alter_power_low, and any other value, such as 7, gets alter_power_low.
     */
    private fun getLowPowerTip(devType: Int): String {
        return when (devType) {
            1 -> getString(R.string.nano_power_low)
            2 -> getString(R.string.nanos_power_low)
            else -> {
                if (devType == 15) getString(R.string.ems_all_alter_power_low)
                else getString(R.string.alter_power_low)
            }
        }
    }


    protected fun showDisconnectDialog(device: BluetoothDevice) {
        // Nothing is shown while the app is in the background.
        if (isBackGround) {
            return
        }
        if (mConnectDialog == null) {
                mConnectDialog =
                DialogUtils.showCommonDialog(this, false, getString(R.string.tips),
                getString(R.string.ems_connect_exception),
                    getString(R.string.reconnection),
                    getString(R.string.dialog_cancel), {
                        // Reconnecting shows a loading state and binds again, unless the app went
                        // to the background meanwhile; cancel closes the activity.
                        showLoading(getString(R.string.ems_reconnect))
                        if (!isBackGround) {
                            emsViewModel.bindAndConnect(device)
                        }
                    }, {
                        finish()
                    })
        }else {
            // A dismissed dialog is shown again rather than built anew.
            if (!mConnectDialog!!.isShowing) {
                mConnectDialog?.show()
            }
        }
    }

}

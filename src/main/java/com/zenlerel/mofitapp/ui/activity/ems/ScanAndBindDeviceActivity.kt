/*
 * Lets the user find nearby BLE devices that advertise one fixed service UUID and pick one to bind
 * and connect through a ViewModel shared at application level. Every scan starts in
 * checkBlePermissions, whether from initData, the scan icon or the empty-page reload. That method
 * checks for a Bluetooth adapter, then that Bluetooth is on, with a system prompt whose result
 * re-enters the check, then location permissions, and only on grant calls startScan. Scan
 * callbacks fill ChooseDeviceAdapter and switch the LoadSir page over the list between empty and
 * success, while the progress bar replaces the scan icon. Tapping a device cancels the scan and
 * starts binding, and the screen leaves for MainActivity once uiConnectionStatus emits a non-null
 * value.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.scan.BleScanRuleConfig
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenlerel.base.loadsir.ErrorCallback
import com.zenlerel.base.loadsir.LoadingCallback
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.base.BannerPagerAdapter
import com.zenlerel.common.ext.dismissLoadingExt
import com.zenlerel.common.utils.DialogUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.weight.indicator.CircleNavigator
import com.zenlerel.common.weight.indicator.ViewPagerHelper
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.ktx.ext.toast
import com.zenlerel.ktx.ext.permission.request
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.adapter.ChooseDeviceAdapter
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.viewmodel.ScanViewModel
import com.zenlerel.mofitapp.databinding.ActScanBindBinding
import com.zenlerel.mvvmcore.base.BaseApp
import java.util.UUID

class ScanAndBindDeviceActivity : AppVmDbBaseActivity<ScanViewModel, ActScanBindBinding>() {
    /**
     * Backs the device list; it is null until initView builds it, so every use is a safe call.
     */
    private var mDeviceAdapter: ChooseDeviceAdapter? = null
    /**
     * Last device the user tapped, stored just before binding starts.
     */
    private var mItemDevice: BluetoothDevice? = null

    /**
     * Placeholder-page service wrapped around listDevice; the scan callbacks switch it between
     * ScanEmptyCallback and the success state, and its reload listener reruns the permission
     * check.
     */
    private var mLoadsir: LoadService<Any>? = null



    // 从 Application 级别的 ViewModelProvider 获取共享的 BaseEmsControlViewModel
    val emsViewModel: BaseEmsControlViewModel by lazy {
        (this.application as? BaseApp)?.getAppViewModelProvider()?.get(BaseEmsControlViewModel::class.java)
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")

    }



    /**
     * 自定义服务的UUID
     */
    private val mServiceUuids: Array<UUID> = arrayOf(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))

    /**
     * Builds the device adapter and the placeholder page; mLoadsir stays null if the builder
     * returns null, which the safe calls later tolerate.
     */
    override fun initView(savedInstanceState: Bundle?) {


        StatusBarUtil.setGradientColor(this, mBinding.toolbar, mBinding.viewBg)
        mDeviceAdapter = ChooseDeviceAdapter(this, object : OnItemClickListener<BluetoothDevice> {
            override fun onItemClick(item: BluetoothDevice) {
                this@ScanAndBindDeviceActivity.mItemDevice = item
                // Scanning is stopped and the indicator reset before binding, so the list no
                // longer changes under the loading dialog.
                BleManager.getInstance().cancelScan()
                stopRefresh()
                emsViewModel.bindAndConnect(item)

                // The dialog stays open until uiConnectionStatus emits, where dismissLoadingExt
                // closes it.
                showLoading("连接中，请稍后...")
            }
        })

        findViewById<ListView>(R.id.listDevice).adapter = mDeviceAdapter
        // The scan icon reruns the whole check chain instead of calling startScan directly, so
        // Bluetooth state and permissions are verified again on each press.
        mBinding.imageScan.clickN {
            checkBlePermissions()
        }
        //初始化缺省页
        mLoadsir = LoadSir.Builder()
            .addCallback(ScanEmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .build()
            ?.register(
                mBinding.listDevice,
                Callback.OnReloadListener {
                    checkBlePermissions()
                }
            )
    }

    override fun initData() {
        mViewModel.getBannerData()
        checkBlePermissions()

    }


    /**
     * A null default adapter means the phone has no Bluetooth, and the flow stops with a toast. A
     * disabled adapter opens the system enable dialog and returns, leaving onActivityResult to
     * call this method again on RESULT_OK.
     */
    private fun checkBlePermissions() {
        //检查当前手机系统是否支持ble 蓝牙
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter == null) {
            toast(getString(R.string.permission_not_support_ble))
            return
        }
        //检查蓝牙是否打开
        if (!defaultAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON)
            return
        }
        //检查权限
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Coarse and fine location are requested together; only onGranted leads to startScan,
        // while denial, rationale and never-ask-again all go to the same settings dialog.
        this.request(permissions) {

            onGranted {
                //具备权限 开始扫描
                startScan()
            }

            onDenied {
                notBlePermissions()
            }
            onShowRationale {
                notBlePermissions()
            }
            onNeverAskAgain {
                notBlePermissions()
            }
        }

    }

    /**
     * 提示权限
     */
    fun notBlePermissions() {
        // Resets the scan indicator first, since no scan will run. In the dialog, confirm opens
        // this app's details page in system settings and cancel closes the activity.
        stopRefresh()
        DialogUtils.showCommonDialog(
            this,
            false,
            getString(R.string.permission_location_prompt),
            getString(R.string.permission_gps_notify_msg),
            getString(R.string.permission_to_set),
            getString(R.string.dialog_cancel),
            {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: scheme with this app's package name points the settings screen at
                // this app.
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            },
            {
                finish()
            }
        )

    }


    /**
     * startRefresh and stopRefresh swap the progress bar and the scan icon, so one is visible
     * while the other is gone.
     */
    private fun startRefresh() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageScan).visibility = View.GONE
    }

    private fun stopRefresh() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.imageScan).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes are handled the same way: RESULT_OK restarts the check from the top,
        // and any other result only shows a toast and leaves the scan stopped.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON || requestCode == REQUEST_CODE_OPEN_GPS) {
            if (resultCode == Activity.RESULT_OK) {
                checkBlePermissions()
            } else {
                toast(getString(R.string.permission_please_open))
            }
        }
    }

    override fun startObserve() {

        mViewModel.apply {
            // Each banner list rebuilds the pager adapter and a circle indicator with one dot per
            // item, then binds the indicator to the pager so the dots follow page changes.
            bannerDataState.observe(this@ScanAndBindDeviceActivity, {
                mBinding.viewPager.adapter = BannerPagerAdapter(it)
                val navigator = CircleNavigator(this@ScanAndBindDeviceActivity).apply {
                    circleCount = it.size
                    circleColor = Color.parseColor("#D8D8D8")
                }
                mBinding.magicIndicator.navigator = navigator
                ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
            })
        }

        // The loading dialog is dismissed on every emission, null included; only a non-null status
        // opens MainActivity with its devType and closes this screen.
        emsViewModel.uiConnectionStatus.observe(this@ScanAndBindDeviceActivity) { newValue ->
            dismissLoadingExt()
            newValue?.let {
                MainActivity.startAct(this, it.devType)
                finish()
            }
        }
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        // Only devices advertising mServiceUuids are reported, and the scan ends after 10000 ms,
        // at which point onScanFinished runs.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(mServiceUuids) // 只扫描指定的服务的设备
            .setScanTimeOut(10000) // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance()
            .scan(object : BleScanCallback() {
                override fun onScanStarted(success: Boolean, errorCode: Int) {
                    if (success) {
                        // A successful start shows the empty page, clears earlier results and
                        // re-adds the connected device before notifying, so a connected device
                        // stays listed across rescans.
                        mLoadsir?.showCallback(ScanEmptyCallback::class.java)
                        startRefresh()
                        mDeviceAdapter?.clearScanDevice()
                        mDeviceAdapter?.addConnectedDevice() //添加已连接设备
                        mDeviceAdapter?.notifyDataSetChanged()

                    } else {
                        // 蓝牙未开启时请求打开蓝牙
                        if (errorCode == 4) {
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON)
                        }
                    }
                }

                override fun onScanning(bleDevice: BluetoothDevice?) {
                    if (bleDevice != null) {
                        // The page switches to success and the list refreshes only when addDevice
                        // returns true; otherwise the list is left as it is.
                        if (mDeviceAdapter?.addDevice(bleDevice) == true) {
                            mLoadsir?.showSuccess()
                            mDeviceAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                // The check uses the adapter's list, not scanResultList; if that list is empty,
                // the empty page is shown again once the progress bar is hidden.
                override fun onScanFinished(scanResultList: List<BluetoothDevice>?) {
                    stopRefresh()
                    if (mDeviceAdapter?.bleDeviceList?.isEmpty() == true) {
                        mLoadsir?.showCallback(ScanEmptyCallback::class.java)
                    }
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels a scan that may still be running, so no scan continues after this screen is
        // gone.
        BleManager.getInstance().cancelScan()
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_scan_bind
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; only REQUEST_CODE_BLUETOOTH_ON is passed to
         * startActivityForResult in this class.
         */
        const val REQUEST_CODE_OPEN_GPS: Int = 0x01
        const val REQUEST_CODE_BLUETOOTH_ON: Int = 0x02
    }
}

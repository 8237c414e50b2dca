/*
 * Shows a centred dialog that scans for BLE devices advertising one service UUID, lists them
 * through ChooseDeviceAdapter and reacts to connection updates from a shared view model.
 * onViewCreated reads the arguments, registers the observers, wires the views, wraps the list in
 * LoadSir and then starts a fresh scan. The scan callbacks switch the list between its empty and
 * success states and swap the scan button with the progress bar. onItemClick stores the chosen
 * device, and later status events whose address matches it close the dialog, call the overridable
 * hooks or show a toast.
 */
package com.zenlerel.mofitapp.ui.fragment

import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.scan.BleScanRuleConfig
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenlerel.base.loadsir.ErrorCallback
import com.zenlerel.base.loadsir.LoadingCallback
import com.zenlerel.common.ext.dismissLoadingExt
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.ktx.ext.logi
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.ScanEmptyCallback
import com.zenlerel.mofitapp.ui.adapter.ChooseDeviceAdapter
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mvvmcore.base.BaseApp
import java.util.UUID

/**
 * @Describe 蓝牙扫描弹窗
 */
abstract class BaseScanDialogFragment: DialogFragment(),View.OnClickListener, OnItemClickListener<BluetoothDevice>  {
    /**
     * 是否从视频中进入EMS控制
     */
    protected var isFromVideo = false
    /**
     * 是否直接控制Ems
     */
    private var isNeedControl: Boolean = false

    /**
     * Comes from BaseApp's application-level provider rather than the fragment's own store, and
     * throws if the Application is not a BaseApp; first touched in startObserve during
     * onViewCreated.
     */
    protected val emsViewModel: BaseEmsControlViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)
    }

    protected var mAdapter: ChooseDeviceAdapter? = null

    private var mProgressBar: ProgressBar? = null

    private var mScanBtn: ImageView? = null
    private var mLoadsir:  LoadService<*>? = null

    /**
     * Device chosen in onItemClick; status events act on the chosen device only when their address
     * equals this one, and it stays null until a click.
     */
    private var itemDevice: BluetoothDevice? = null

    /**
     * True from startScan until the scan finishes, fails to start or an item is clicked; status-1
     * events for other devices are added to the list only while this is true.
     */
    private var isScanning = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_device_scan, container , false)
    }

    /**
     * Sizing happens here because the dialog window exists by now, e.g. a 1080 px screen at
     * density 3 gives 1080 - 60 = 1020 px width, and the height is the screen height minus 220dp.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(true)
            val dialogWindow = it.window!!
            dialogWindow.attributes.gravity = Gravity.CENTER

            // 设置弹窗宽度和高度
            dialogWindow.setLayout(DisplayUtils.getScreenWidth() - DisplayUtils.dp2pxInt(20f),
                    DisplayUtils.getScreenHeight() - DisplayUtils.dp2pxInt(220f))
            // 设置背景
            dialogWindow .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isFromVideo = it.getBoolean("from_video")
            isNeedControl = it.getBoolean(IS_NEED_CONTROL)
        }
        startObserve()

        mProgressBar = view.findViewById(com.zenlerel.usercenter.R.id.progressBar)
        mScanBtn = view.findViewById(R.id.iv_scan)
        mScanBtn?.setOnClickListener(this)
        val mLvDevice = view.findViewById<ListView>(R.id.bleScanList)
        mAdapter = ChooseDeviceAdapter(requireContext(), this)
        mLvDevice.adapter = mAdapter
        // The lambda is LoadSir's reload action, so tapping the empty or error view restarts the
        // scan; the list starts in the success state.
        mLoadsir = LoadSir.Builder()
            .addCallback(ScanEmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .build()
            .register(mLvDevice){
                startScan()
            }
        // BleManager is a singleton, so a scan left running elsewhere is cancelled before a new
        // one is started.
        BleManager.getInstance().cancelScan()
        startScan()

    }
    /**
     * 开始扫描
     */
    private fun startRefresh() {
        mScanBtn?.visibility = View.GONE
        mProgressBar?.visibility = View.VISIBLE
    }
    /**
     * 扫描完成
     */
    protected fun stopRefresh() {
        mScanBtn?.visibility = View.VISIBLE
        mProgressBar?.visibility = View.GONE
    }

    override fun onDestroyView() {
        BleManager.getInstance().cancelScan()
        super.onDestroyView()
    }
    /**
     * 只扫描指定服务的蓝牙设备
     * 可以连接的蓝牙设备的服务uuid必须是0xFFE0
     */
    private val mServiceUuids = arrayOf(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))
    /**
     * The rule sets a 20000 ms timeout, so onScanFinished follows about 20 s later unless the scan
     * is cancelled; initScanRule changes the shared BleManager configuration for any later scan.
     */
    private fun startScan() {
        isScanning = true
        val scanRuleConfig = BleScanRuleConfig.Builder()
                .setServiceUuids(mServiceUuids)
                .setScanTimeOut(20000)
                .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean, code: Int) {
                // Replaces the optimistic true set above with the real start result, so a failed
                // start leaves isScanning false.
                isScanning = success
                if(success){
                    startRefresh()
                    // The list is cleared and refilled first with devices connected elsewhere; the
                    // empty view shows only when there are none.
                    mAdapter?.clearScanDevice()
                    //他处连接的设备
                    if(mAdapter?.addConnectedDevice() == true){
                        mLoadsir?.showSuccess()
                        mAdapter?.notifyDataSetChanged()
                    }else{
                        mLoadsir?.showCallback(ScanEmptyCallback::class.java)
                    }
                }
            }

            override fun onScanning(result: BluetoothDevice?) {
                result?.let {
                    // The list is refreshed only when addDevice returns true.
                    if(mAdapter?.addDevice(it) == true){
                        mLoadsir?.showSuccess()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onScanFinished(results: List<BluetoothDevice>?) {
                stopRefresh()
                // The callback can arrive after the fragment has left its activity, and
                // requireActivity would throw then, so the empty state is set only while attached.
                if (isAdded && !requireActivity().isFinishing) {
                    if(mAdapter?.bleDeviceList?.isEmpty() == true)
                        mLoadsir?.showCallback(ScanEmptyCallback::class.java)
                }
                isScanning = false
            }
        })
    }

    /**
     * Open so subclasses can add observers, and an override should call super to keep these two;
     * both are bound to the fragment's lifecycle.
     */
    open fun startObserve() {
        //切换到主页
        emsViewModel.observableSwitchHome.observe(this){
            // Inside MainActivity the dialog only closes; elsewhere MainActivity is launched with
            // the event's first value before closing, and dismissAllowingStateLoss avoids a crash
            // if state was already saved.
            if(requireActivity() is MainActivity){
                dismissLoadingExt()
                this.dismissAllowingStateLoss()
            }else{
                MainActivity.startAct(requireContext(),it.first)
                this.dismissAllowingStateLoss()
            }
        }
        //连接状态监听
        emsViewModel.uiConnectionStatus.observe(this){
            // Null events and those flagged isSwitchHome are ignored; all others refresh the rows
            // so each row can show the new state.
            if(it == null || it.isSwitchHome) return@observe
            mAdapter?.notifyDataSetChanged()
            when(it.status){
                //连接成功
                1 -> {
                    // Status 1 for the chosen device runs onConnectionSuc and closes the dialog;
                    // for another device it is added to the list only during a scan.
                    if(TextUtils.equals(itemDevice?.address, it.device?.address)){
                        this.onConnectionSuc(it.device!!,it.devType)

                        dismissLoadingExt()
                        this.dismissAllowingStateLoss()
                    }else{
                        if(isScanning){
                            mAdapter?.addDevice(it.device!!)
                            mLoadsir?.showSuccess()
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                //连接断开
                2 ->{
                    // Status 2 only reaches onConnectionDisconnect when it concerns the chosen
                    // device.
                    if(TextUtils.equals(itemDevice?.address, it.device?.address)){
                        dismissLoadingExt()
                        this.onConnectionDisconnect()
                    }
                }
                //连接失败
                3 -> {
                    // Status 3 for the chosen device clears the loading view and asks the user to
                    // reconnect.
                    if(TextUtils.equals(itemDevice?.address, it.device?.address)){
                        dismissLoadingExt()
                        it.toast(requireContext(),"连接失败，请重新连接")
                    }
                }
            }

        }
    }
    /**
     * 连接成功
     */
    open fun onConnectionSuc(device: BluetoothDevice, devType: Int){}
    /**
     * 连接断开
     */
    open fun onConnectionDisconnect(){}


    /**
     * Scanning stops here so that later connection events can be matched against the stored
     * device, and stopRefresh brings the scan button back straight away.
     */
    override fun onItemClick(item: BluetoothDevice) {
        logi("onItemClick","BaseScanDialogFragment")
        isScanning = false
        itemDevice = item
        BleManager.getInstance().cancelScan()
        this.stopRefresh()
    }
    /**
     * The scan button is hidden by startRefresh while a scan runs, so in practice a restart
     * happens only once a scan has ended.
     */
    override fun onClick(v: View?) {
        v?.let {
            if(it.id == R.id.iv_scan){
                startScan()
            }
        }
    }
    companion object {
        /**
         * Argument key read into isNeedControl in onViewCreated; "from_video" is read there as a
         * literal.
         */
        const val IS_NEED_CONTROL = "toControl"
    }
}

/*
 * Runs the EMS control screen, launched through the companion startAct helpers, which route to
 * this activity or to a product-selection activity. onCreate can reset the device status.
 * Observers on the shared emsViewModel and on this screen's mViewModel then drive the toolbar
 * views. When mViewModel emits compex or free configuration, initFragment builds a navigation
 * graph in code and picks its start fragment by config type or device type. It records the current
 * destination in mDestinationId, which the toolbar click handlers read to decide what a tap does.
 * The low-power dialog lives in mPowDialog and is reused across warnings.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.NavHostFragment
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.databinding.ActivityEmsContorlBinding
import com.zenlerel.mofitapp.navigation.FragmentNavigator
import com.zenlerel.mofitapp.ui.fragment.ems.BaseControlFragment
import com.zenlerel.mofitapp.ui.fragment.ems.ControlScanDialogFragment
import com.zenlerel.mofitapp.utils.EmsControlUtils
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.mofitapp.viewmodel.ActivityEmsControlFreeViewModel
import com.zenlerel.mofitapp.viewmodel.EmsActivityViewModelFactory

/**
 * 描述：电刺激控制类Activity
 */
class EmsControlActivity : BaseEmsOtaActivity<ActivityEmsControlFreeViewModel, ActivityEmsContorlBinding>() {

    companion object {
        const val TAG = "EmsControlFreeActivity"
        const val TAG_PRODUCT_TYPE = "productType"
        /**
         * Extra key read in onCreate; when its value is true, the compound status is cleared and
         * device info is requested again.
         */
        const val KEY_NEED_GET_STATUS = "isResetDeviceStatus"

        @JvmStatic
        fun startAct(
            context: Activity,
            wfm: Int,
            isResetDeviceStatus: Boolean = true
        ) {
            // This overload always puts "isCompex" = true, so onCreate resets the status even when
            // isResetDeviceStatus is false. It sets no "from_video", so initData hides imageVideo.
            val intent = Intent(context, EmsControlActivity::class.java)
            intent.putExtra("isCompex", true)
            intent.putExtra("wfm", wfm)
            intent.putExtra(KEY_NEED_GET_STATUS, isResetDeviceStatus)
            context.startActivity(intent)
        }

        /**
         * start [EmsControlActivity]
         * @param devType 设备类型  MINI = 12  WHOLE = 15
         */
        @JvmStatic
        fun startAct(
            context: Activity,
           devType: Int,
            wfm: Int,
            isFromVideo: Boolean = false,
            productType: Int = -1,
            isResetDeviceStatus: Boolean = true
        ) {
            // Only devType 12 can divert to the selection page. For example, startAct(ctx, 12, 3)
            // keeps the default productType -1, so it opens FreeThreeSelectDeviceActivity.
            // startAct(ctx, 15, 3) always opens the control page with productType -1 passed
            // through.
            when (devType){
                12 -> {
                    // 根据产品类型跳转不同的页面
                    if (productType > 0){
                        goControlActivity(
                            context,
                            wfm,
                            isFromVideo,
                            productType,
                            isResetDeviceStatus
                        )
                    }else{
                        // 需要用户选择类型
                        goSelectProductActivity(context, wfm, isFromVideo)
                    }
                }
                else -> {
                    goControlActivity(
                        context,
                        wfm,
                        isFromVideo,
                        productType,
                        isResetDeviceStatus
                    )
                }
            }
        }

        /**
         * 跳转用户手动选择类型页
         */
        private fun goSelectProductActivity(context: Activity,wfm: Int, isFromVideo: Boolean){
            // The selection page gets the wfm value under "model_id" and the video flag under
            // "from_video"; isResetDeviceStatus is not carried over.
            val bundle = Bundle()
            bundle.putInt("model_id", wfm)
            bundle.putBoolean("from_video", isFromVideo)
            context.startActivity(Intent(context, FreeThreeSelectDeviceActivity::class.java).apply {
                putExtras(bundle)
            })
        }

        /**
         * 跳转到控制页
         */
        private fun goControlActivity(
            context: Activity,
            wfm: Int,
            isFromVideo: Boolean = false,
            productType: Int = -1,
            isResetDeviceStatus: Boolean = true){
            // No "isCompex" extra is put here, so a status reset in onCreate depends only on
            // isResetDeviceStatus.
            val intent = Intent(context, EmsControlActivity::class.java)
            intent.putExtra("from_video", isFromVideo)
            intent.putExtra(TAG_PRODUCT_TYPE, productType)
            intent.putExtra("wfm", wfm)
            intent.putExtra(KEY_NEED_GET_STATUS, isResetDeviceStatus)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initFragment runs. The click handlers use safe calls, so taps before then do
     * nothing. For tvStart, null == false is false, so the activity does not finish.
     */
    private var navController: NavController? = null

    /**
     * Built on the first low-power warning and kept, so repeated warnings reuse one dialog instead
     * of stacking new ones.
     */
    private var mPowDialog: AlertDialog? = null

    /**
     * Stays -1 until a graph is built. The addFree/addCompexNavGraph helpers set it to the chosen
     * start destination, and the destination listener updates it on every navigation.
     */
    private var mDestinationId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with onLeaveControl in onDestroy, so the shared view model knows while this
        // screen exists.
        emsViewModel.onIntoControl()

        // Either flag triggers the reset. When both are absent they default to false and the
        // current status is kept.
        intent?.let {intent ->
            if(intent.getBooleanExtra(KEY_NEED_GET_STATUS, false) || intent.getBooleanExtra("isCompex", false)){
                // 清除复合电状态并重新获取设备信息
                emsViewModel.cleanCompexStatus()
                emsViewModel.sendGetDeviceInfo()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_ems_contorl

    override fun onDestroy() {
        super.onDestroy()
        emsViewModel.onLeaveControl()
    }

    /**
     * The factory receives the shared emsViewModel, so the screen view model is built around the
     * same device state this activity observes.
     */
    override fun createViewModel(): ActivityEmsControlFreeViewModel =
        ViewModelProvider(
            this,
            EmsActivityViewModelFactory(emsViewModel)
        )[ActivityEmsControlFreeViewModel::class.java]


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setGradientColor(this, mBinding.toolbar,mBinding.viewTopBg)
        this.window.getAttributes().systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        mBinding.tvStart.clickN {
            // popBackStack returns false when there is nothing left to pop, i.e. on the start
            // destination. In that case the back button closes the activity instead.
            if (navController?.popBackStack() == false) {
                finish()
            }
        }
        mBinding.imageVideo.clickN {
            finish()
        }

        mBinding.imageType.clickN {
            //从free 页面进入带返回的选择userCase页面
            if (mDestinationId == R.id.freeControlMiniFragment){
                navController?.navigate(R.id.threeSelectDeviceTypeFragment)
            }
        }

        mBinding.texControlModel.clickN {
            // On a model-choosing destination, the title tap goes back to the control fragment.
            // Otherwise it asks the fragment that the nav host's child manager reports as primary
            // to open its mode choice. Only BaseControlFragment subclasses respond.
            if (mDestinationId == R.id.chooseFreeModelFragment || mDestinationId == R.id.chooseCompexModelFragment){
                navController?.popBackStack()
            }else{
                val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val current = fragment?.childFragmentManager?.primaryNavigationFragment
                if (current != null) {
                    if (current is BaseControlFragment<*, *>){
                        current.chooseMode()
                    }
                }
            }
        }

        mBinding.texDeviceId.clickN {
            onClickBox()
        }

        mBinding.imgPowTag.clickN {
            onClickBox()
        }

        mBinding.imageTip.clickN {
            onClickBox()
        }
    }

    /**
     * Shared by the device id, power icon and warning icon. Only device types 15 and 12 proceed.
     * After BLE permissions are granted, the scan dialog is told whether the video button is
     * currently shown.
     */
    private fun onClickBox(){
        // 仅 12(MINI)、15(WHOLE_BODY) 设备进入扫码页面
        if (emsViewModel.currentDeviceType == 15
            || emsViewModel.currentDeviceType == 12) {
            CommonUtils.checkBlePermissions(this) {
                ControlScanDialogFragment.showDialog(supportFragmentManager.beginTransaction(),mBinding.imageVideo.visibility == View.VISIBLE)
            }
        }
    }

    override fun initData() {
        super.initData()

        // Initial visibility of the type button; the destination listener recomputes it with the
        // same rule after each navigation.
        mBinding.imageType.visibility = if (emsViewModel.currentDeviceType == 12){
            View.VISIBLE
        }else{
            View.GONE
        }
        intent?.let {
            var isFromVideo = it.getBooleanExtra("from_video", false)
            mBinding.imageVideo.visibility = if (isFromVideo) View.VISIBLE else View.GONE
        }
        // Hands the launch intent, device type and possibly-null BLE device name to the screen
        // view model. Its later emissions trigger the observers below, including the fragment
        // setup.
        mViewModel.onInit(intent,emsViewModel.currentDeviceType, emsViewModel.mBleDevice?.name)
    }

    override fun startObserve() {
        super.startObserve()

        // The loading indicator is dismissed on every emission, even a null one; only non-null
        // beans are forwarded.
        emsViewModel.uiConnectionStatus.observe(this) {
            dismissLoading()
            it?.let { deviceBean ->
                mViewModel.onConnectionStatusChange(deviceBean)
            }
        }

        emsViewModel.observablePowStatus.observe(this) { status ->
            status?.let {
                // The icon is chosen from both the device type and the power level carried by the
                // status.
                mBinding.imgPowTag.setImageResource(EmsControlUtils.getPowDrawableIcon(it.devType,it.pow))
            }
        }

        emsViewModel.uiDeviceInfoStatus.observe(this) { resp ->
            mViewModel.receiveInfoStatus(resp)
        }

        mViewModel.observableId.observe(this) { devId ->
            devId?.let {
                mBinding.texDeviceId.text = it
            }
        }

        mViewModel.observableIdVisible.observe(this) {
            // The device id text and the power icon always share one visibility value.
            mBinding.texDeviceId.visibility = it
            mBinding.imgPowTag.visibility = it
        }

        mViewModel.observableWarnVisible.observe(this) {
            mBinding.imageTip.visibility = it
        }

        mViewModel.observableTitle.observe(this) {
            it?.let {
                mBinding.texControlModel.text = it
            }
        }


        mViewModel.powerLowTip.observe(this) {
            it?.let { tip ->
                showLowPowDialog(tip)
            }
        }

        mViewModel.observableDisConnectDialog.observe(this){
            it?.let { device ->
                showDisconnectDialog(device)
            }
        }

        mViewModel.observableFinish.observe(this) {
            // Only an explicit true finishes the screen; null or false are ignored.
            if (it == true) finish()
        }

        mViewModel.observableToFreeControl.observe(this){
            it?.let {
                // Relaunches with the emitted value as wfm and the stored product type, then
                // closes this instance. For device type 12 with a stored type <= 0, this lands on
                // the selection activity instead.
                startAct(this,emsViewModel.currentDeviceType,it, productType = EmsSpUtils.getThreeProductType())
                finish()
            }
        }

        mViewModel.observableCompexData.observe(this){
            it?.let {
                mBinding.texControlModel.text = it.name ?: ""
                // Compex data builds the graph from its type, so the start fragment depends on the
                // configuration rather than the device.
                initFragment(it)
            }
        }

        mViewModel.observableFreeData.observe(this){
            // Free data builds the graph even when null; the title then becomes empty and the
            // start fragment is chosen by device type.
            mBinding.texControlModel.text = it?.name ?: ""
            initFragment(null)
        }

    }

    /**
     * Builds the graph in code instead of from XML. It registers a FragmentNavigator bound to the
     * nav host's child manager and creates destinations from it. It adds the destination listener
     * before setGraph, so the listener also sees the start destination.
     */
    private fun initFragment(compexData: EmsPreConfigResponse?){

        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        fragment?.let {
            navController = NavHostFragment.findNavController(it)

            val navigatorFragment = FragmentNavigator(this, fragment.childFragmentManager, fragment.id)
            val navProvider = navController?.navigatorProvider
            navProvider?.addNavigator(navigatorFragment)
            val graph = NavGraph(NavGraphNavigator(navProvider!!))

            if (compexData != null) {
                addCompexNavGraph(navigatorFragment, graph,compexData.type)
            } else {
                addFreeNavGraph(navigatorFragment, graph,emsViewModel.currentDeviceType)
            }
            // Marks the title selected on the choose-model pages. On the device-type selection
            // page, the type button and title are swapped for the "choose device" label, and they
            // are restored elsewhere.
            navController?.addOnDestinationChangedListener { controller, destination, arguments ->
                mDestinationId = destination.id
                mBinding.texControlModel.isSelected = mDestinationId == R.id.chooseFreeModelFragment || mDestinationId == R.id.chooseCompexModelFragment

                //跳转类型选择页
                if (mDestinationId == R.id.threeSelectDeviceTypeFragment){
                    mBinding.imageType.visibility = View.GONE
                    mBinding.texChooseDevice.visibility = View.VISIBLE
                    mBinding.texControlModel.visibility = View.GONE
                }else{
                    mBinding.texChooseDevice.visibility = View.GONE
                    mBinding.texControlModel.visibility = View.VISIBLE
                    mBinding.imageType.visibility = if (emsViewModel.currentDeviceType == 12) View.VISIBLE else View.GONE
                }
            }
            // Setting the graph navigates to its start destination, passing the activity's intent
            // extras (such as wfm and productType) as that fragment's arguments.
            navController?.setGraph(graph, intent?.extras)
        }

    }

    /**
     * Every free graph has the model, pulse and three-device-type pages plus one control fragment
     * as its start. For example, type 12 starts at the mini fragment, 15 at the whole-body
     * fragment, and any other value at the nano fragment.
     */
    private fun addFreeNavGraph(fragmentNavigator: FragmentNavigator, navGraph: NavGraph, type: Int){
        val freeSelectModelDestination = fragmentNavigator.createDestination()
        freeSelectModelDestination.let {
            it.id = R.id.chooseFreeModelFragment
            it.className = "com.zenlerel.mofitapp.ui.fragment.ems.ChooseFreeModelFragment"
            it.label = "ChooseFreeModelFragment"
            navGraph.addDestination(it)
        }

        val freePulseSelectModelDestination = fragmentNavigator.createDestination()
        freePulseSelectModelDestination.let {
            it.id = R.id.chooseFreePulseFragment
            it.className = "com.zenlerel.mofitapp.ui.fragment.ems.ChooseFreePulseFragment"
            it.label = "ChooseFreePulseFragment"
            navGraph.addDestination(it)
        }

        val threeSelect = fragmentNavigator.createDestination()
        threeSelect.let {
            it.id = R.id.threeSelectDeviceTypeFragment
            it.className = "com.zenlerel.mofitapp.ui.fragment.ems.ThreeSelectDeviceTypeFragment"
            it.label = "ThreeSelectDeviceTypeFragment"
            navGraph.addDestination(it)
        }

        val destination = fragmentNavigator.createDestination()
        when (type) {
            12 -> {
                destination.let {
                    it.id = R.id.freeControlMiniFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.FreeControlMiniFragment"
                    it.label = "FreeControlMiniFragment"
                    navGraph.addDestination(it)
                }
                // Set directly because toolbar handlers may read it before the listener fires.
                mDestinationId = R.id.freeControlMiniFragment
                navGraph.setStartDestination(R.id.freeControlMiniFragment)
            }
            15 -> {
                destination.let {
                    it.id = R.id.freeWholeBodyFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.FreeWholeBodyFragment"
                    it.label = "FreeWholeBodyFragment"
                    navGraph.addDestination(it)
                }
                mDestinationId = R.id.freeWholeBodyFragment
                navGraph.setStartDestination(R.id.freeWholeBodyFragment)
            }
            else -> {
                destination.let {
                    it.id = R.id.freeControlNanoFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment"
                    it.label = "FreeControlNanoFragment"
                    navGraph.addDestination(it)
                }
                mDestinationId = R.id.freeControlNanoFragment
                navGraph.setStartDestination(R.id.freeControlNanoFragment)
            }
        }
    }

    /**
     * A compex graph has the compex model-choice page plus one control start fragment chosen by
     * config type: 1 for stage, 2 for loop, and any other value for common.
     */
    private fun addCompexNavGraph(fragmentNavigator: FragmentNavigator, navGraph: NavGraph, type: Int){
        val compexSelectModelDestination = fragmentNavigator.createDestination()
        compexSelectModelDestination.let {
            it.id = R.id.chooseCompexModelFragment
            it.className = "com.zenlerel.mofitapp.ui.fragment.ems.ChooseCompexModelFragment"
            it.label = "ChooseCompexModelFragment"
            navGraph.addDestination(it)
        }

        val destination = fragmentNavigator.createDestination()
        when (type) {
            1 -> {
                // 1 为阶梯电
                destination.let {
                    it.id = R.id.compexStageControlFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.CompexStageControlFragment"
                    it.label = "CompexStageControlFragment"
                    navGraph.addDestination(it)
                }
                mDestinationId = R.id.compexStageControlFragment
                navGraph.setStartDestination(R.id.compexStageControlFragment)
            }
            2 -> {
                destination.let {
                    it.id = R.id.compexLoopControlFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.CompexLoopControlFragment"
                    it.label = "CompexLoopControlFragment"
                    navGraph.addDestination(it)
                }
                mDestinationId = R.id.compexLoopControlFragment
                navGraph.setStartDestination(R.id.compexLoopControlFragment)
            }
            else -> {
                destination.let {
                    it.id = R.id.compexCommonControlFragment
                    it.className = "com.zenlerel.mofitapp.ui.fragment.ems.CompexCommonControlFragment"
                    it.label = "CompexCommonControlFragment"
                    navGraph.addDestination(it)
                }
                mDestinationId = R.id.compexCommonControlFragment
                navGraph.setStartDestination(R.id.compexCommonControlFragment)
            }
        }
    }

    /**
     * 弹窗提示低电量
     */
    private fun showLowPowDialog(tip: String) {
        // No dialog is shown while the activity is in the background; that warning is dropped
        // rather than queued.
        if (isBackGround) return
        // The first call creates the dialog with that tip. Later calls only re-show it if hidden,
        // so it keeps the first message.
        if (mPowDialog == null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.tips)
            builder.setMessage(tip)
            builder.setPositiveButton(R.string.dialog_sure) { dialog, which -> dialog.dismiss() }
            mPowDialog = builder.create().lifecycleOwner(this, this)
            mPowDialog?.show()
        } else if (mPowDialog?.isShowing == false) {
            mPowDialog?.show()
        }
    }
}

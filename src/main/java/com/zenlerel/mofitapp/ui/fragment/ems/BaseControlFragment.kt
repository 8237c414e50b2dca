/*
 * Base for training control screens that links each screen's view model to an application-scoped
 * BaseEmsControlViewModel. Connection updates flow from the shared model to the screen's model. A
 * non-null finished record opens the completion activity and finishes the host activity. Pausing
 * saves the record locally, and the next resume requests device info again.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import com.zenlerel.common.base.AppVmDbBaseFragment
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.ktx.ext.loge
import com.zenlerel.mofitapp.ui.activity.ems.CompleteTrainActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.viewmodel.BaseControlViewModel
import com.zenlerel.mvvmcore.base.BaseApp

/**
 * details:训练参数Activity的基础Fragment
 */
abstract class BaseControlFragment<VM: BaseControlViewModel,DB: ViewDataBinding> : AppVmDbBaseFragment<VM,DB>(){


    /**
     * Set in onPause and cleared in onResume, so the device info request is sent only on resumes
     * that follow a pause, not on the first resume.
     */
    private var mPause = false
    //用来存放应用级别的vm
    val emsViewModel: BaseEmsControlViewModel by lazy{
        // Resolved on first access, which needs an attached activity; an Application that is not a
        // BaseApp makes this throw a NullPointerException.
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        mViewModel.onInit(arguments)
    }

    override fun startObserve() {
        super.startObserve()
        emsViewModel.uiConnectionStatus.observe(this){
            if(it !=null){
                // Updates are forwarded only when a device is present and isSwitchHome is false.
                it.device?.let { device ->
                    if(!it.isSwitchHome)
                        mViewModel.onConnectStatusUpdate(it.status,device)
                }
            }
        }
        mViewModel.observableUpRecord.observe(this){
            if(it !=null){
                CompleteTrainActivity.startAct(requireContext(),it.trainName,it.getTimeStr(),it.maxStrength,it.elecQuantity)
                requireActivity().finish()
            }
        }
    }

    abstract fun chooseMode()

    fun getViewModel(): VM {
        return mViewModel
    }

    /**
     * 显示结束训练 dialog
     */
    fun showEndDialog(){
        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            // The dialog is not cancelable, so only the two buttons close it, and only the End
            // button sends the end-training command.
            setCancelable(false)
            setMessage("是否结束训练")
            setPositiveButton("结束"){
                dialog,which ->
                dialog.dismiss()
                mViewModel.sendEndTraining()
            }
            setNegativeButton("继续"){
                dialog,which ->
                dialog.dismiss()
            }
        }
        builder.create().lifecycleOwner(this).show()
    }

    override fun showLoading(message: String) {
        super.showLoading(message)
        val mHandler = Handler(Looper.getMainLooper())
        // The loader is dismissed after 2000 ms, whether or not the work it covers has finished.
        mHandler.postDelayed({
            dismissLoading()
        },2000)
    }

    override fun onResume() {
        super.onResume()
        if(mPause){
            emsViewModel.sendGetDeviceInfo()
            mPause = false
        }
    }

    override fun onPause() {
        super.onPause()
        mPause = true
        mViewModel.onSaveRecordToLocal()
        loge("BaseControlFragment", "onPause")
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}

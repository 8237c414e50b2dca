/*
 * Shows a summary screen after an EMS training session. startAct packs the model name, duration,
 * highest strength and training volume into the intent, and initData reads them back into the
 * bound views, using defaults for anything missing. initView wires the buttons. Toolbar back
 * returns to MainActivity with the current device type. Close-device sends a shutdown command
 * through the application-level BaseEmsControlViewModel, the record button opens the records
 * screen, and share forwards the same extras to RecordShareActivity.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ActivityCompleteTrainingBinding
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.utils.StringUtils
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.ui.MyTrainingRecordsActivity

class CompleteTrainActivity : AppVmDbBaseActivity<BaseViewModel, ActivityCompleteTrainingBinding>() {
    /**
     * startAct, initData and the share button all use these extra keys. RecordShareActivity
     * receives the same extras through the copied bundle.
     */
    companion object {
        const val EXTRA_MODEL_NAME: String = "name";
        const val EXTRA_DURATION: String = "duration";
        const val EXTRA_MAX_STRENGTH: String = "max_strength";
        const val EXTRA_TRAINING_VOLUME: String = "trainingVolume";

        @JvmStatic
        fun startAct(context: Context, modelName: String?, trainTimes: String?, maxStrength: Int, trainingVolume: Float) {
            val intent = Intent(context, CompleteTrainActivity::class.java);
            // A null or empty name or duration is left out of the intent, so initData's fallbacks
            // apply. For example, an empty trainTimes shows "00:00:00" and a missing name shows
            // the free_training string.
            if (!TextUtils.isEmpty(modelName)) {
                intent.putExtra(EXTRA_MODEL_NAME, modelName)
            }
            if (!TextUtils.isEmpty(trainTimes)) {
                intent.putExtra(EXTRA_DURATION, trainTimes)
            }
            intent.putExtra(EXTRA_MAX_STRENGTH, maxStrength)
            intent.putExtra(EXTRA_TRAINING_VOLUME, trainingVolume)
            context.startActivity(intent);
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_complete_training
    }

    /**
     * Resolved on first use from the application's view model provider rather than this
     * activity's. If the Application is not a BaseApp, the first access throws
     * NullPointerException.
     */
    val emsViewModel: BaseEmsControlViewModel by lazy {
        if (application !is BaseApp) throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法");
        ((application as BaseApp).getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)) as BaseEmsControlViewModel;

    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setDarkMode(this)
        // startAct does not set "dev_type", so on that path it defaults to 0 and the close-device
        // button stays visible. Only a caller that passes 15 hides it.
        val devType = intent.getIntExtra("dev_type", 0)
        mBinding.txtCloseDevice.visibility = if (devType == 15) View.GONE else View.VISIBLE
        mBinding.toolbar.setNavigationOnClickListener {
            MainActivity.startAct(this, emsViewModel.currentDeviceType)
            finish()
        }
        mBinding.txtCloseDevice.clickN {
            // The shutdown command is sent before leaving. The new MainActivity is started without
            // a device type, unlike the toolbar path.
            emsViewModel.sendSingleGroupData(EmsUtils.getShutdownCommand()) //设备关机
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
        mBinding.txtRecord.clickN {
           startActivity(Intent(this,MyTrainingRecordsActivity::class.java))
        }
        mBinding.imageShare.clickN {
            // Copies every extra this screen received, so the share screen gets the same name,
            // duration, strength and volume, plus dev_type if it was present.
            val intent = this.intent
            val bundle = intent.extras
            val newIntent = Intent(this,RecordShareActivity::class.java)
            if(bundle!=null){
                newIntent.putExtras(bundle)
            }
            startActivity(newIntent)
        }

    }

    override fun initData() {
        super.initData()
        val intent: Intent? = intent
        if (intent != null) {
            val duration: String = intent.getStringExtra(EXTRA_DURATION) ?: "00:00:00";
            val modelName: String;
            modelName = intent.getStringExtra(EXTRA_MODEL_NAME) ?: this.getString(R.string.free_training);
            // Missing numeric extras show as 0. The training volume is shown through
            // StringUtils.formatDecimal2.
            val maxStrength: Int = intent.getIntExtra(EXTRA_MAX_STRENGTH, 0);
            val trainingVolume: Float = intent.getFloatExtra(EXTRA_TRAINING_VOLUME, 0f);
            mBinding.txtHighestStrength.text = maxStrength.toString()
            mBinding.txtTrainingVolume.text = StringUtils.formatDecimal2(trainingVolume)
            mBinding.txtTipTitle.text = "恭喜完成" + modelName
            mBinding.txtTrainDuration.text = duration
        }
    }

    override fun startObserve() {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_complete_train, menu)
        return true;
    }

    /**
     * Returns true for every item, so each selection is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            share()
        }
        return true
    }

    private fun share() {
    }


}

/*
 * Lets the user pick a product type in a hosted fragment, saves the choice, then either hands it
 * back to the caller or opens the control screen. The activity is passed to the fragment as its
 * click listener, so each choice arrives through onItemClick. Flags read from the launching intent
 * in initData pick which exit path is taken. An application-wide view model feeds the device id
 * and pow icon in the header.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenlerel.common.base.AppDbBaseActivity
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ActivitySelectDeviceBinding
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mofitapp.ui.fragment.ems.ThreeSelectDeviceTypeFragment
import com.zenlerel.mofitapp.utils.EmsControlUtils
import com.zenlerel.mofitapp.utils.EmsSpUtils
import com.zenlerel.mvvmcore.base.BaseApp

class FreeThreeSelectDeviceActivity :
    AppDbBaseActivity<ActivitySelectDeviceBinding>(),
    OnItemClickListener<Int> {
    companion object {
        const val EXTRA_FROM_CONTROL = "from_control"
    }

    override fun getLayoutResId(): Int = R.layout.activity_select_device

    private var isFromVideo: Boolean = false
    private var isFromControl: Boolean = false

    /**
     * Taken from the application's shared provider, so this instance and its live data are shared
     * with any other screen using that provider. It throws on first access if the application is
     * not a BaseApp.
     */
    val emsViewModel: BaseEmsControlViewModel by lazy {
        val mApplication = application
        if (mApplication is BaseApp) {
            mApplication.getAppViewModelProvider()
                .get(BaseEmsControlViewModel::class.java)
        } else {
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法");
        }
    }

    override fun initView() {
        super.initView()
        // Closes the screen without saving any selection.
        mBinding.tvStart.clickN {
            finish()
        }
        StatusBarUtil.setGradientColor(this, mBinding.toolbar, mBinding.viewTopBg)
        // Checking the tag first keeps a fragment restored after recreation instead of adding a
        // second copy. The transaction is committed only when no fragment exists.
        val findFragmentByTag =
            supportFragmentManager.findFragmentByTag("SelectDeviceTypeFragment")
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (null == findFragmentByTag) {
            beginTransaction.replace(
                R.id.fragmentLayout,
                ThreeSelectDeviceTypeFragment.newInstance(this),
                "SelectDeviceTypeFragment"
            )
            beginTransaction.commit()
        }

    }

    /**
     * The type is saved before branching, so both paths keep it. From control, it is returned
     * under "productType" with RESULT_OK. Otherwise EmsControlActivity opens with 12, the last
     * stored value for 12, the video flag and the item. Either way this screen then finishes.
     */
    override fun onItemClick(item: Int) {
        EmsSpUtils.setThreeProductType(item)
        if (isFromControl) {
            val intent = Intent()
            intent.putExtra("productType", item)
            setResult(Activity.RESULT_OK,intent)
            finish()
        } else {
            EmsControlActivity.startAct(
                this,
                12,
                CommonSpUtils.getLastWfm(12),
                isFromVideo,
                item
            )
            finish()
        }
    }

    override fun initData() {
        super.initData()
        isFromVideo = intent.getBooleanExtra("from_video", false)
        isFromControl = intent.getBooleanExtra(EXTRA_FROM_CONTROL, false)
        // Null values are skipped, so the icon keeps its last image.
        emsViewModel.observablePowStatus.observe(this) {
            if (it != null) {
                mBinding.imgPowTag.setImageResource(
                    EmsControlUtils.getPowDrawableIcon(
                        it.devType,
                        it.pow
                    )
                )
            }
        }
        emsViewModel.uiConnectionStatus.observe(this) {
            if (it!=null){
                // Status 1 shows the id and icon, and any other status hides both. The icon uses
                // the latest pow value, or 0 if none has arrived yet.
                if (it.status == 1){
                    mBinding.texDeviceId.text=it.showDeviceId?:""
                    mBinding.texDeviceId.visibility=View.VISIBLE
                    mBinding.imgPowTag.visibility=View.VISIBLE
                    mBinding.imgPowTag.setImageResource(
                        EmsControlUtils.getPowDrawableIcon(
                            it.devType,
                            emsViewModel.observablePowStatus.value?.pow?:0
                        )
                    )
                }else{
                    mBinding.texDeviceId.visibility=View.GONE
                    mBinding.imgPowTag.visibility=View.GONE
                }
            }

        }
    }

}

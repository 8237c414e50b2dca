/*
 * Settings screen that shows the app version and the bound device's name and last recorded
 * version. The device values are read from CommonSpUtils. ProxyClick is attached to the binding
 * and holds the actions behind the screen's controls: opening the user agreement or privacy policy
 * in BaseWebViewActivity, running an update check through XUpdate, and logging out.
 */
package com.zenlerel.usercenter.ui

import android.content.Intent
import com.zenlerel.common.base.AppDbBaseActivity
import com.zenlerel.common.base.BaseWebViewActivity
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.CommonUtils
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.common.utils.updatefun.AppUpdateParser
import com.zenlerel.common.utils.updatefun.CustomUpdatePrompter
import com.zenlerel.ktx.ext.getVersionCode
import com.zenlerel.ktx.ext.getVersionName
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.ActSettingBinding
import com.xuexiang.xupdate.XUpdate

class SettingActivity : AppDbBaseActivity<ActSettingBinding>() {

    override fun initView() {
        StatusBarUtil.setDarkMode(this)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun getLayoutResId(): Int = R.layout.act_setting

    override fun initData() {
        super.initData()
        // Assigning click exposes ProxyClick's handlers to the binding, which is how the layout
        // reaches them.
        mBinding.click = ProxyClick()
        val appVersionName = getVersionName(this)
        val appVersionCode = getVersionCode(this)
        // Name and code are joined by an underscore, so version name 1.2.0 with code 12 shows as
        // 1.2.0_12.
        mBinding.txtVersion.setText("${appVersionName}_${appVersionCode}")

        // The stored bindEmsName is turned into a display name by getDeviceName, and two spaces
        // separate it from lastEmsVersion.
        val bindEmsName = CommonUtils.getDeviceName(CommonSpUtils.bindEmsName)
        mBinding.tvEMSVersion.setText("$bindEmsName  ${CommonSpUtils.lastEmsVersion}")
    }

    /**
     * Inner class, so the handlers can use the activity as context and reach getString and
     * userViewModel.
     */
    inner class ProxyClick {
        fun onUserAgreement() {
            //用户协议
            BaseWebViewActivity.startAct(
                this@SettingActivity,
                getString(R.string.app_user_agreement),
                "http://app.example/static/html/c96e43e93ba8ed1c5e066099244febdb.html"
            )
        }

        fun onPrivacyPolicy() {
            //隐私政策
            BaseWebViewActivity.startAct(
                this@SettingActivity,
                getString(R.string.app_privacy_policy),
                "http://app.example/static/html/cc953ad14a08eb8ca0a26b65b45fcbc2.html"
            )
        }

        fun onCheckUpdate() {
            //检查app版本
            val checkLastVersionUrl =
                "https://app.example:9091/api/platform_system_param"
            // XUpdate requests the URL, AppUpdateParser reads the response, CustomUpdatePrompter
            // presents the result, and update() starts the chain.
            XUpdate.newBuild(this@SettingActivity)
                .updateUrl(checkLastVersionUrl)
                .updateParser(AppUpdateParser())
                .updatePrompter(CustomUpdatePrompter())
                .update();
        }

        fun onLogOut() {
            // The session is cleared before the login screen is opened.
            userViewModel.loginOut()
            // NEW_TASK together with CLEAR_TASK empties the current task, so Back from
            // LoginActivity cannot return to this screen.
            val intent = Intent(this@SettingActivity, LoginActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }
    }
}

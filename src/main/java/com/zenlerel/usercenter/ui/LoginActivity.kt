/*
 * Shows the login layout under a transparent, dark-mode status bar and writes "0" under
 * "abcfitinit" in shared preferences each time initView runs.
 */
package com.zenlerel.usercenter.ui

import android.content.Intent
import com.zenlerel.common.base.AppBaseActivity
import com.zenlerel.common.utils.statuBars.StatusBarUtil
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.sharedpreferences.putSpValue
import com.zenlerel.usercenter.R
import com.umeng.socialize.UMShareAPI

class LoginActivity : AppBaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }


    override fun initView() {
        super.initView()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        appContext.putSpValue("abcfitinit", "0")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to UMShareAPI so its login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}

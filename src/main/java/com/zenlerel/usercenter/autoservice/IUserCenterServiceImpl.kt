/*
 * Implements the shared user-center service so AutoService can register it for lookup. It reports
 * whether a non-empty token is stored and not yet expired, opens the login screen, and supplies a
 * fresh "me" fragment on each call.
 */
package com.zenlerel.usercenter.autoservice

import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.zenlerel.common.autoservice.IUserCenterService
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.usercenter.ui.LoginActivity
import com.zenlerel.usercenter.ui.MeFragment

@AutoService(IUserCenterService::class)
class IUserCenterServiceImpl : IUserCenterService {

    override fun isLogged(): Boolean {
        val token = CommonSpUtils.token
        val tokenExp = CommonSpUtils.tokenExp
        // An empty or null token fails regardless of expiry, and the expiry is compared against
        // the current epoch milliseconds.
        return !TextUtils.isEmpty(token) && tokenExp > System.currentTimeMillis()
    }

    override fun login(activity: AppCompatActivity) {
        // CLEAR_TASK combined with NEW_TASK starts login in a fresh task and finishes the
        // activities already there, so back cannot return to them.
        val intent = Intent(activity, LoginActivity::class.java).setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        activity.startActivity(intent)
    }

    override fun getMeFragment(): Fragment {
        return MeFragment()
    }
}

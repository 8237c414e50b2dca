/*
 * Chooses a start screen once and closes itself. The user-center service loaded through
 * AppServiceLoader decides whether MainActivity starts or login is called with this activity.
 */
package com.zenlerel.mofitapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IUserCenterService

/**
 * The app's entry: a logged-in user goes to [MainActivity], anyone else to the login screen.
 */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userCenter = AppServiceLoader.load(IUserCenterService::class.java)
        if (userCenter.isLogged()) startActivity(Intent(this, MainActivity::class.java)) else userCenter.login(this)
        // finish runs on both paths, so pressing back on the next screen never returns here.
        finish()
    }
}

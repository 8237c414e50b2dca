/*
 * Contract to report login state, supply the Me fragment, and start login from an activity.
 */
package com.zenlerel.common.autoservice

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

interface IUserCenterService {
    fun isLogged(): Boolean
    fun getMeFragment(): Fragment
    fun login(activity: AppCompatActivity)
}

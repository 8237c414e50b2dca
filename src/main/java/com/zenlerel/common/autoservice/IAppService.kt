/*
 * Contract for opening the main screen with a bound address and name, device scan and bind, free
 * control and training records.
 */
package com.zenlerel.common.autoservice

import android.content.Context

import androidx.fragment.app.FragmentActivity

interface IAppService {
    fun toMain(context: Context,boundAddress:String,name:String)
    fun toScanAndBindDevice(activity: FragmentActivity)
    fun toFreeControl(activity: FragmentActivity)
    fun toTrainRecord(context: Context)
}

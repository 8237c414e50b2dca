/*
 * Stores the last EMS training program and the multi-function product type in shared preferences.
 * Program records are kept under a global key and under that key with the device name appended.
 */
package com.zenlerel.mofitapp.utils

import android.text.TextUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.sharedpreferences.getSpValue
import com.zenlerel.ktx.ext.sharedpreferences.putSpValue

object EmsSpUtils {
    private const val SP_LAST_EMS_PROGRAM="last_ems_trainingProgram"
    private const val KEY_DEVICE_THREE_TYPE="ems_device_three_type"


    /**
     * 设置最近ems 模式模式
     */
    fun setLastCompexModel(trainingProgram:Int,deviceName:String?){
        // A null or empty device name skips the per-device key, but the global key is always
        // written.
        if(!TextUtils.isEmpty(deviceName)){
            appContext.putSpValue(SP_LAST_EMS_PROGRAM + deviceName, trainingProgram)
        }
        appContext.putSpValue(SP_LAST_EMS_PROGRAM, trainingProgram)
    }

    /**
     * 最近用到的ems 训练模式
     */
    fun getLastCompexModel(deviceName:String?):Int{
        // With no device name the global value is read. Either key returns -1 when nothing is
        // stored.
        return if(TextUtils.isEmpty(deviceName)){
            appContext.getSpValue(SP_LAST_EMS_PROGRAM, -1) as Int
        }else{
            appContext.getSpValue(SP_LAST_EMS_PROGRAM+deviceName, -1) as Int
        }
    }

    /**
     * 清空模式记录
     */
    fun cleanLastEmsModel(deviceName:String){
        // Resets both the per-device key and the global key to -1, so a later read without a name
        // also returns -1.
        appContext.putSpValue(SP_LAST_EMS_PROGRAM+deviceName, -1)
        appContext.putSpValue(SP_LAST_EMS_PROGRAM, -1)
    }

    /**
     * 获取多功能产品类型
     */
    fun getThreeProductType():Int{
        // Returns -1 until setThreeProductType has stored a value.
        return appContext.getSpValue(KEY_DEVICE_THREE_TYPE,-1) as Int
    }

    /**
     * 设置多功能产品类型
     */
    fun setThreeProductType(type:Int){
        appContext.putSpValue(KEY_DEVICE_THREE_TYPE,type)
    }
}

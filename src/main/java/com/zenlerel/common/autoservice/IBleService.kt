/*
 * Contract for opening device binding and free control, and for building a Compex config fragment
 * from an optional Bundle.
 */
package com.zenlerel.common.autoservice

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface IBleService {
    fun toBindDevice(activity: FragmentActivity)
    fun toFreeControl(activity: FragmentActivity)
    fun getCompexConfigFragment(bundle: Bundle?): Fragment
}

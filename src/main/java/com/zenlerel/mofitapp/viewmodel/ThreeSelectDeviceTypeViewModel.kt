/*
 * Builds a fixed list of four device entries for a device-type selection screen and publishes it
 * through uiListStatus. Nothing is emitted until init is called.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsDeviceBean
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class ThreeSelectDeviceTypeViewModel : BaseViewModel() {

    val uiListStatus = MutableLiveData<List<EmsDeviceBean>>()

    /**
     * Each bean gets two strings from app resources, an integer and a drawable id. Because the
     * strings come from resources, they follow the current locale.
     */
    fun init() {
        val list: MutableList<EmsDeviceBean> = ArrayList()
        val classicBelt = EmsDeviceBean(
            appContext.resources.getString(R.string.ems_control_smart_belt),
            appContext.resources.getString(R.string.ems_control_classic_style),
            31,
            R.drawable.ic_three_jd
        )
        val upgradeBelt = EmsDeviceBean(
            appContext.resources.getString(R.string.ems_control_smart_belt),
            appContext.resources.getString(R.string.ems_control_upgrade_style),
            32,
            R.drawable.ic_three_sj
        )
        val redWaistBelt = EmsDeviceBean(
            appContext.resources.getString(R.string.ems_control_smart_belt),
            appContext.resources.getString(R.string.ems_control_red_waist_abdomen),
            33,
            R.drawable.ic_three_hs
        )
        // The trousers entry passes null as its second string, so code that reads that field must
        // handle a missing value.
        val trousers = EmsDeviceBean(
            appContext.resources.getString(R.string.ems_control_trousers),
            null,
            34,
            R.drawable.ic_three_kz
        )
        // Insertion order is the order observers see: the three belt entries first, then the
        // trousers.
        list.add(classicBelt)
        list.add(upgradeBelt)
        list.add(redWaistBelt)
        list.add(trousers)
        // postValue lets init run off the main thread. Each call posts a whole new list rather
        // than adding to the previous one.
        uiListStatus.postValue(list)
    }

}

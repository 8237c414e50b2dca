/*
 * Serves as a test screen whose buttons trigger single actions: building a physical-layer frame
 * from a fixed payload, creating and deleting EMS records in ObjectBox, enqueuing the config work,
 * and opening the EMS control screen for three device types. The record buttons share the lateinit
 * recordBean, so the add button must run before the find button. initView also wires a
 * NavHostFragment to the custom FragmentNavigator and builds a five-destination graph in code.
 * emsViewModel is an application-scoped view model, so the device type set here is visible to
 * other screens that read the same provider.
 */
package com.zenlerel.mofitapp.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zenlerel.common.base.AppVmDbBaseActivity
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.databinding.ActTestBinding
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.navigation.FragmentNavigator
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.work.GetConfigWork
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class TestActivity : AppVmDbBaseActivity<BaseViewModel, ActTestBinding>() {

    private var navController: NavController? = null

    override fun getLayoutResId(): Int {
        return R.layout.act_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnCrc.clickN {
            // The frame content is a fixed test payload and is passed to the utility with 4 as its
            // first argument; the returned array is discarded.
            val dataArray = byteArrayOf(0, 1, 4, 1, 4, 0xB0.toByte(), 0, 0, 4, 4, 0, 0x23, 0x55, 1, 0x1C, 0, 1, 0x1C,
                0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0, 1, 0x1C, 0,)
            EmsAgreementUtils.getPhyLayerByteArray(4, dataArray)
        }

        mBinding.btnDeleteRecords.clickN {
            // Only the record info with id 1 is looked up, and the button does nothing when it is
            // absent. Its child records are removed before the parent so that they are not left in
            // their own box.
            val recordInfo = ObjectBox.boxFor(EmsRecordInfo::class.java).get(1) ?: return@clickN
            ObjectBox.boxFor(EmsRecordBean::class.java).remove(recordInfo.records)
            ObjectBox.boxFor(EmsRecordInfo::class.java).remove(recordInfo)
            Log.e("Test", recordInfo.toString())
            Log.e("Test", recordInfo.toString())
        }
        mBinding.btnAddRecords.clickN {
            val now = System.currentTimeMillis() / 1000
            // Timestamp is in seconds, and id 0 lets ObjectBox assign a new id when the object is
            // put.
            recordBean = EmsRecordInfo(0, "123456", "0.3.4", 3, now)

            val record = EmsRecordBean(minorRunTimes = 10f)
            recordBean.records.add(record)
            recordBean.records.add(EmsRecordBean(0, 0, 20))
            ObjectBox.boxFor(EmsRecordInfo::class.java).put(recordBean)
        }
        mBinding.btnFindRecords.clickN {
            val record = EmsRecordBean(minorRunTimes = 30f)
            // Throws if the add button has not been pressed first, because recordBean is lateinit.
            // The new record is only added to the in-memory list and is never put.
            recordBean.records.add(record)
        }
        mBinding.btnGetConfig.clickN {
            WorkManager.getInstance(this)
                .enqueue(
                    OneTimeWorkRequest.Builder(GetConfigWork::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                        .build()
                )
        }
        mBinding.btnControlTen.clickN {
            emsViewModel.currentDeviceType = 15
            EmsControlActivity.startAct(this, 15,3)
        }
        mBinding.btnControlMini.clickN {
            emsViewModel.currentDeviceType = 12
            EmsControlActivity.startAct(this, 12,3)
        }
        mBinding.btnControlNano.clickN {
            emsViewModel.currentDeviceType = 1
            EmsControlActivity.startAct(this, 101,false)
        }
        initFragment()
    }

    override fun initData() {
        super.initData()
    }

    override fun startObserve() {

    }

    private fun initFragment() {
        // Returns without a graph if the host fragment is missing, leaving navController null.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return
        navController = NavHostFragment.findNavController(fragment)
        val fragmentNavigator = FragmentNavigator(this, fragment.childFragmentManager, fragment.id)
        val navProvider = navController!!.navigatorProvider
        // The custom navigator must be registered before the graph is built, because the
        // destinations are created from it.
        navProvider.addNavigator(fragmentNavigator)
        val graph = NavGraph(NavGraphNavigator(navProvider))
        initNavGraph(fragmentNavigator, graph)
        // The graph is assigned last, once every destination and the start destination exist.
        navController!!.graph = graph
    }


    private fun initNavGraph(fragmentNavigator: FragmentNavigator, navGraph: NavGraph) {
        listOf(R.id.testFragment1, R.id.testFragment2, R.id.testFragment3, R.id.testFragment4, R.id.testFragment5)
            .forEachIndexed { index, destinationId ->
                navGraph.addDestination(fragmentNavigator.createDestination().also {
                    it.id = destinationId
                    // The class name comes from the position, so index 0 maps testFragment1 to
                    // TestFragment1; the list order must match the class numbering.
                    it.className = "com.zenlerel.mofitapp.ui.fragment.TestFragment${index + 1}"
                })
            }
        navGraph.setStartDestination(R.id.testFragment1)
    }

    private lateinit var recordBean: EmsRecordInfo
    /**
     * Fetched once from the application's provider and shared with every screen that uses it. It
     * throws when the application is not a BaseApp.
     */
    val emsViewModel by lazy {
        when (application) {
            is BaseApp -> (application as BaseApp).appViewModelProvider.get(BaseEmsControlViewModel::class.java)
            else -> throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")

        }
    }

}

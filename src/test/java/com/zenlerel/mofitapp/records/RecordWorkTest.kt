package com.zenlerel.mofitapp.records

import android.content.Intent
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.activity.TestActivity
import com.zenlerel.mofitapp.ui.work.GetConfigWork
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The config sync (J15) and the training records (J14) through ObjectBox, whose native library is
 * served for Linux x86_64 only: elsewhere these tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class RecordWorkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        assumeTrue(runCatching { BoxStore.getVersionNative() }.isSuccess)
        AppRun.standIns()
    }

    @After
    fun closeStore() = ObjectBox.cleanHelper()

    private fun awaitWork(tag: String) = AppRun.settle {
        WorkManager.getInstance(app).getWorkInfosByTag(tag).get().all { it.state.isFinished }
    }

    @Test
    fun configWorkRefillsTheFreeModesAndPresetsFromTheServer() {
        AppRun.login("13800000301")
        ObjectBox.boxFor(EmsConfigBean::class.java).put(EmsConfigBean().apply { trainingProgram = 9; devType = 1; id = makeId() })

        val test = Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java)).setup().get()
        test.findViewById<View>(R.id.btnGetConfig).performClick()
        awaitWork(GetConfigWork::class.java.name)
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfosByTag(GetConfigWork::class.java.name).get().single().state)

        // the stale mode is gone; each device type has the server's modes in its order, one default
        assertNull(EmsConfigBean.queryEmsConfig(9, 1))
        assertEquals(listOf("Strength", "Endurance", "Relax"), EmsConfigBean.queryEmsConfigList(1).map { it.name })
        assertEquals(listOf("Strength", "Relax"), EmsConfigBean.queryEmsConfigList(12).map { it.name })
        assertEquals(listOf("Whole body", "Fat burning"), EmsConfigBean.queryEmsConfigList(15).map { it.name })
        assertEquals(listOf(3, 3, 3), listOf(1, 12, 15).map { EmsConfigBean.queryDefaultEmsConfig(it)!!.trainingProgram })
        assertEquals(listOf(2, 3, 1), listOf(101, 102, 103).map { EmsPreConfigResponse.query(it)!!.configList.size })
    }
}

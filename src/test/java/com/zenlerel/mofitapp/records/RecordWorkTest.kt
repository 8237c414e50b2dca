/*
 * Drives the config sync worker and the training-record upload path end to end, with ObjectBox as
 * the local store and the app's API service as the server. Each test signs in its own user, then
 * either seeds the store or runs a session on the control screen. It waits on WorkManager or the
 * main looper through AppRun.settle, then checks both the server's record list and what is left in
 * the EmsRecordInfo box. setUp must run AppRun.standIns before any box is touched. closeStore
 * resets the store, the login and finished work, because the application context outlives each
 * test.
 */
package com.zenlerel.mofitapp.records

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.work.WorkInfo
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.ui.work.CommitRecordWork
import com.zenlerel.mofitapp.ui.activity.ems.CompleteTrainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.fragment.ems.FreeControlNanoFragment
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.usercenter.model.api.apiService
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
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
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The config sync and the training records through ObjectBox, whose native library is
 * served for Linux x86_64 only: elsewhere these tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class RecordWorkTest {
    /**
     * One application instance serves every helper here; WorkManager and the view-model provider
     * are both looked up from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRun.standIns()
        // assumeTrue turns a native library that cannot load into a skipped test rather than an
        // error, and it runs before cleanHelper or any box is used.
        assumeTrue(runCatching { BoxStore.getVersionNative() }.isSuccess)
        ObjectBox.cleanHelper() // reopened on first use, named after the user each test signs in
    }

    @After
    fun closeStore() {
        AppRun.closeStore()
        // the app context, its preferences and WorkManager outlive a test
        CommonSpUtils.loginOut()
        // pruneWork drops the records of finished work, and result.get() blocks until that is
        // done. Without it, awaitWork and the single() in the first test would also see requests
        // left over from earlier tests.
        WorkManager.getInstance(app).pruneWork().result.get()
    }

    /**
     * Polls until every request carrying the tag is in a finished state: succeeded, failed or
     * cancelled. WorkManager tags each request with its worker's class name, which is why callers
     * pass Class.name. An empty list passes at once, since all on an empty list is true.
     */
    private fun awaitWork(tag: String) = AppRun.settle {
        WorkManager.getInstance(app).getWorkInfosByTag(tag).get().all { it.state.isFinished }
    }

    @Test
    fun configWorkRefillsTheFreeModesAndPresetsFromTheServer() {
        AppRun.login("13800000301")
        // Seeds a type-1 mode with trainingProgram 9 so the sync has a local entry it must remove.
        ObjectBox.boxFor(EmsConfigBean::class.java).put(EmsConfigBean().apply { trainingProgram = 9; devType = 1; id = makeId() })

        val test = Robolectric.buildActivity(TestActivity::class.java, Intent(app, TestActivity::class.java)).setup().get()
        // The button on TestActivity enqueues GetConfigWork, so this checks the click path rather
        // than a direct enqueue.
        test.findViewById<View>(R.id.btnGetConfig).performClick()
        awaitWork(GetConfigWork::class.java.name)
        // single() also proves the click enqueued exactly one request.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfosByTag(GetConfigWork::class.java.name).get().single().state)

        // the stale mode is gone; each device type has the server's modes in its order, one default
        assertNull(EmsConfigBean.queryEmsConfig(9, 1))
        assertEquals(listOf("Strength", "Endurance", "Relax"), EmsConfigBean.queryEmsConfigList(1).map { it.name })
        assertEquals(listOf("Strength", "Relax"), EmsConfigBean.queryEmsConfigList(12).map { it.name })
        assertEquals(listOf("Whole body", "Fat burning"), EmsConfigBean.queryEmsConfigList(15).map { it.name })
        // Every device type's default mode comes back with trainingProgram 3.
        assertEquals(listOf(3, 3, 3), listOf(1, 12, 15).map { EmsConfigBean.queryDefaultEmsConfig(it)!!.trainingProgram })
        // The presets with ids 101, 102 and 103 come back with 2, 3 and 1 stages.
        assertEquals(listOf(2, 3, 1), listOf(101, 102, 103).map { EmsPreConfigResponse.query(it)!!.configList.size })
    }

    @Test
    fun configWorkWithoutTheServerKeepsTheStoredModes() {
        AppRun.login("13800000305")
        ObjectBox.boxFor(EmsConfigBean::class.java).put(EmsConfigBean().apply { trainingProgram = 9; devType = 1; id = makeId() })
        // The old host is saved, and finally restores it, so a failed wait cannot leave later
        // requests in this test pointed at the failing host.
        val server = System.getProperty(ServerHost.PROPERTY)
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:9")
        try {
            // Enqueued directly with no tag of its own, yet awaitWork still finds it by the
            // worker's class name.
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(GetConfigWork::class.java).build())
            awaitWork(GetConfigWork::class.java.name)
        } finally { System.setProperty(ServerHost.PROPERTY, server) }
        // The failed sync must leave the local modes alone: the mode seeded above is still stored.
        assertEquals(9, EmsConfigBean.queryEmsConfig(9, 1)!!.trainingProgram)
    }

    /**
     * Fetched from the application's view-model provider on every read, so it is the same instance
     * the control screen and the scan code use.
     */
    private val ems get() = (app as BaseApp).getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)

    /** Free training on the nano device at strength 20 for [phases] seconds (running, paused, running, ...), ended by the end button. */
    private fun trainAndEnd(vararg phases: Long): Intent {
        // Binding the nano's name to AppRun.NANO_MAC is what initBoundList and the silent scan
        // below look for.
        CommonSpUtils.setBindDevice("B_FF11A1B2C3", AppRun.NANO_MAC)
        ems.initBoundList()
        ems.silentScanAndConnect()
        // Waits until the link reports a successful notify setup, so the control screen opens
        // against a live connection.
        AppRun.settle { ems.isStartNotifySuc }
        // The second argument is the device type, as in the other startAct calls. The bare
        // Activity only queues the intent, and the next line takes it from the application's
        // started-activity queue to build the real screen.
        EmsControlActivity.startAct(Robolectric.buildActivity(Activity::class.java).get(), 1, 3)
        val controller = Robolectric.buildActivity(EmsControlActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val control = controller.get()
        val nano = control.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FreeControlNanoFragment
        // Sets strength 20 through the wheel path in one call; the completion intent later reports
        // this as max_strength.
        nano.getViewModel().updateStrengthByWheel(20)
        // Every phase after the first starts with a click on the play/pause toggle, so phases
        // alternate running and paused. For example, (5, 3, 4) is 5 s running, 3 s paused and 4 s
        // running.
        phases.forEachIndexed { i, seconds ->
            if (i > 0) nano.requireView().findViewById<View>(R.id.texPlayOrPause).performClick() // pause, continue
            // Lets the phase run for seconds × 1000 ms.
            AppRun.settle(seconds * 1000)
        }
        nano.requireView().findViewById<View>(R.id.txtEnd).performClick()
        // The end button asks for confirmation; the positive button of the latest alert gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // Polls the application's started-activity queue until the control screen launches its
        // successor, and keeps that intent.
        AppRun.settle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        controller.pause().stop().destroy() // the control screen finished itself
        return next!!
    }

    private fun serverRecords() = runBlocking {
        // Blocking call for the signed-in user's first 10 server records, keeping only each
        // record's baseInfo.
        apiService.getTrainRecords(hashMapOf("userId" to CommonSpUtils.getUserId(), "limit" to 10, "offset" to 0)).data.result!!.map { it.baseInfo!! }
    }

    @Test
    fun finishedTrainingIsUploadedAndShown() {
        AppRun.login("13800000302")
        val complete = trainAndEnd(5, 3, 4)
        assertEquals(CompleteTrainActivity::class.java.name, complete.component!!.className)
        // The completion screen gets the strength set in trainAndEnd.
        assertEquals(20, complete.getIntExtra("max_strength", 0))
        val record = serverRecords().single()
        assertEquals("Strength", record.userTrainName)
        // 5 s and 4 s running; the pause is not counted
        assertEquals(0, record.trainingTime!!.minute)
        // 5 s + 4 s of running is 9 s. A range of 8..10 is checked because the measured time can
        // land a second either side.
        assertTrue(record.trainingTime!!.second in 8..10)
        // The completion screen shows the same seconds the server holds, as hours:minutes:seconds
        // with unpadded fields.
        assertEquals("0:0:${record.trainingTime!!.second}", complete.getStringExtra(CompleteTrainActivity.EXTRA_DURATION))
        // A successful upload leaves no local record behind.
        assertEquals(0, ObjectBox.boxFor(EmsRecordInfo::class.java).count())
    }

    @Test
    fun failedUploadKeepsTheRecordForTheWorker() {
        AppRun.login("13800000303")
        val server = System.getProperty(ServerHost.PROPERTY)
        // Redirects the server host so the upload at the end of the session fails.
        System.setProperty(ServerHost.PROPERTY, "http://127.0.0.1:9")
        val complete = try { trainAndEnd(2) } finally { System.setProperty(ServerHost.PROPERTY, server) }
        // a local result is shown, the record stays on the phone
        assertEquals(20, complete.getIntExtra("max_strength", 0))
        // The failed upload keeps the session in the box for CommitRecordWork.
        assertEquals(1, ObjectBox.boxFor(EmsRecordInfo::class.java).count())
        // serverRecords runs after the host is restored, so it queries the real server, which has
        // nothing yet.
        assertEquals(0, serverRecords().size)

        // the next status of the stopped device, off the control screen, sends the worker
        ems.sendGetDeviceInfo()
        // Polls until the worker has both uploaded and deleted the local record.
        AppRun.settle { ObjectBox.boxFor(EmsRecordInfo::class.java).count() == 0L }
        assertEquals("Strength", serverRecords().single().userTrainName)
        assertEquals(0, ObjectBox.boxFor(EmsRecordInfo::class.java).count())
    }

    @Test
    fun unfinishedFreeSessionsAreCappedByDeviceTypeAndUploaded() {
        AppRun.login("13800000304")
        val now = System.currentTimeMillis()
        // 10 min trained before the link was lost an hour ago (whole body) or three hours ago (nano)
        fun lost(device: String, hoursAgo: Int) = ObjectBox.boxFor(EmsRecordInfo::class.java).put(
            EmsRecordInfo(deviceEUI = device, trainingProgram = 3, startTimeUnix = now / 1000 - hoursAgo * 3600,
                stageMills = 600_000, offlineTime = now - hoursAgo * 3_600_000L).apply {
                // One segment at strength 10 that ran 600 s, matching stageMills of 600000 ms.
                records.add(EmsRecordBean(muscle1 = 10, minorRunTimes = 600f))
            })
        lost("BTS_A1B2C3", 1)
        lost("B_FF11A1B2C3", 3)
        for ((device, type) in listOf("BTS_A1B2C3" to 15, "B_FF11A1B2C3" to 1)) {
            // Unique work named after the device with KEEP: while a request for a device is
            // pending, another for the same name is dropped. deviceType picks the cap, 15 for
            // whole body and 1 for nano.
            WorkManager.getInstance(app).enqueueUniqueWork(device, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(CommitRecordWork::class.java)
                .setInputData(workDataOf("deviceName" to device, "deviceType" to type)).build())
        }
        awaitWork(CommitRecordWork::class.java.name)
        // a session counts at most half an hour in all on the whole body, two hours on the others
        val times = serverRecords().map { it.trainingTime!!.run { hour * 60 + minute } }.sorted()
        // Whole body: 10 min run plus 60 min since the loss is 70, cut to 30. Nano: 10 plus 180 is
        // 190, cut to 120.
        assertEquals(listOf(30, 120), times)
        assertEquals(0, ObjectBox.boxFor(EmsRecordInfo::class.java).count())
    }

    @Test
    fun lostSessionsOfOneDeviceRunUntilTheNextOneOrNow() {
        AppRun.login("13800000306")
        // Rounded down to a whole second so startTimeUnix and offlineTime agree.
        val now = System.currentTimeMillis() / 1000 * 1000
        // 10 min trained in each before the link was lost, 50 and 20 minutes ago
        for (minutesAgo in listOf(50, 20)) ObjectBox.boxFor(EmsRecordInfo::class.java).put(
            EmsRecordInfo(deviceEUI = "B_FF11A1B2C3", trainingProgram = 3, startTimeUnix = now / 1000 - minutesAgo * 60,
                stageMills = 600_000, offlineTime = now - minutesAgo * 60_000L).apply {
                records.add(EmsRecordBean(muscle1 = 10, minorRunTimes = 600f))
            })
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(CommitRecordWork::class.java)
            .setInputData(workDataOf("deviceName" to "B_FF11A1B2C3", "deviceType" to 1)).build())
        awaitWork(CommitRecordWork::class.java.name)
        val times = serverRecords().map { it.trainingTime!!.run { hour * 60 + minute } }.sorted()
        // The newer session is 10 min plus 20 until now, which is 30. The older is 10 min plus the
        // 30 until the newer one was lost, which is 40.
        assertEquals(listOf(30, 40), times)
    }
}

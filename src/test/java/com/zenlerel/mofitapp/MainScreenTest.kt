/*
 * Checks how the app starts, the main screen's tab rules, and the home tab, against StubServer and
 * the registered device. Launching signed out ends at LoginActivity. After sign-in and a saved
 * bound device, launching ends at MainActivity, which connects the device, loads the user and
 * queues one more config job. The tab test starts MainActivity directly and feeds it new dev_type
 * intents. The home test seeds two plans and one training record on the server before launch, then
 * waits for the list to fill.
 */
package com.zenlerel.mofitapp

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.getTrainService
import com.zenlerel.moduletrain.data.model.BindTrainPlanBody
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.moduletrain.ui.activity.ReCommendActivity
import com.zenlerel.mofitapp.data.model.api.getApiService
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntity
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.fragment.CommonHomeFragment
import com.zenlerel.mofitapp.ui.work.GetConfigWork
import com.zenlerel.usercenter.ui.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.zenlerel.mofitapp.AppRun.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The app's start, its main screen's tab rules and the home tab, against the stand-in server and device. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.standIns()

    /**
     * The main ViewPager2's currentItem shows which page a tab or device type has chosen.
     */
    private fun pager(main: MainActivity) = main.findViewById<ViewPager2>(R.id.mainViewpager)
    private fun nav(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.navView)

    @Test
    fun launcherOpensLoginOrMainWithUserBoundDeviceAndConfigWork() {
        // With no token saved yet, following the launcher ends at the sign-in screen.
        assertTrue(AppRun.launch() is LoginActivity)

        AppRun.login("13800000101")
        CommonSpUtils.setBindDevice("B_FF11A1B2C3", AppRun.NANO_MAC)
        // Counts every job ever enqueued under GetConfigWork's tag, finished ones included. That
        // is why launching is checked against the count taken just before it.
        fun configWorks() = WorkManager.getInstance(app).getWorkInfosByTag(GetConfigWork::class.java.name).get().size
        val works = configWorks()
        val main = AppRun.launch() as MainActivity
        // the bound device in range is connected without asking, the user comes from the server
        AppRun.settle { main.emsViewModel.uiConnectionStatus.value?.status == 1 }
        assertEquals(AppRun.NANO_MAC, main.emsViewModel.mBleDevice?.address)
        assertEquals("13800000101", main.userViewModel.userinfo.value?.phone)
        assertEquals(listOf("Training", "Found", "Me"), nav(main).menu.run { (0 until size()).map { getItem(it).title.toString() } })
        // One launch of the main screen adds exactly one config job.
        assertEquals(works + 1, configWorks())
    }

    @Test
    fun foundTabFollowsTheDeviceType() {
        AppRun.login("13800000102")
        // The extra is added only when a type is given, which makes it possible to test the case
        // with no dev_type.
        fun start(type: Int?) = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).apply { if (type != null) putExtra("dev_type", type) }).setup()
        val controller = start(null)
        val main = controller.get()
        nav(main).selectedItemId = R.id.found
        // Traced from this test: no type gives page 3, types 12 and 15 give page 2, and type 2
        // gives page 3.
        assertEquals(3, pager(main).currentItem) // no type given: 1, nano
        // newIntent delivers the intent to the running activity, as a new start of a
        // singleTop-style activity would.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("dev_type", 12))
        assertEquals(2, pager(main).currentItem) // on the found tab the page follows at once
        nav(main).selectedItemId = R.id.training
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("dev_type", 2))
        assertEquals(0, pager(main).currentItem) // elsewhere only the next visit to found
        nav(main).selectedItemId = R.id.found
        assertEquals(3, pager(main).currentItem)

        // A second MainActivity started with type 15 uses page 2 as well.
        val mini = start(15).get()
        nav(mini).selectedItemId = R.id.found
        assertEquals(2, pager(mini).currentItem)
    }

    @Test
    fun homeShowsBannersWeekVolumeAndPlansThatOpenTheirScreens() {
        AppRun.login("13800000103")
        // Sets up the server before launch: two bound plans, and one record timestamped now so it
        // falls within the current week.
        runBlocking {
            getTrainService().bingUserTrainTemplate(BindTrainPlanBody(trainTemplateId = "c-101"))
            getTrainService().bingUserTrainTemplate(BindTrainPlanBody(trainTemplateId = "c-102"))
            // The timestamp is sent as local time in this pattern.
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            getApiService().commitRecord(TrainResultCommitEntity("B_FF11A1B2C3", "0.4.9", now, 3))
        }
        val main = AppRun.launch() as MainActivity
        val home = main.supportFragmentManager.fragments.filterIsInstance<CommonHomeFragment>().single()
        val list = home.requireView().findViewById<ViewGroup>(R.id.recyclerView)
        AppRun.settle { texts(list).contains("Full-body basics") }

        assertEquals(2, home.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // The single record committed above shows as 1.
        assertEquals("1", home.requireView().findViewById<TextView>(R.id.txtTrainNum).text.toString())
        // Keeping only texts that contain a space leaves the link and the course titles, in layout
        // order.
        assertEquals(listOf("All recommended", "Core in ten minutes", "Full-body basics"), texts(list).filter { it.contains(" ") })

        // The "all recommended" link opens ReCommendActivity.
        list.findViewById<View>(R.id.txtAllRecommend).performClick()
        assertEquals(ReCommendActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        AppRun.tap(list, "Full-body basics")
        val course = shadowOf(app).nextStartedActivity
        assertEquals(CurseDetailVideoActivity::class.java.name, course.component!!.className)
        // A course opened from the home list carries its id, its name and type "train_type".
        assertEquals(listOf("c-101", "Full-body basics", "train_type"),
            listOf("id", "course_name", "type").map { course.getStringExtra(it) })
    }
}

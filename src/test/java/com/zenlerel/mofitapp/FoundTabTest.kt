/*
 * Opens the app from its launcher and checks the found tab for nano devices: its titles, its
 * course video list, and the presets that start the EMS control screen. foundTab selects the tab
 * through the bottom navigation and returns its single fragment. Each test signs in with its own
 * phone number before launching. The preset test binds a training template on the server and a
 * device in preferences before launch, so the device connects and the list fills without any taps.
 */
package com.zenlerel.mofitapp

import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.getTrainService
import com.zenlerel.moduletrain.data.model.BindTrainPlanBody
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.mofitapp.AppRun.tap
import com.zenlerel.mofitapp.AppRun.texts
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.fragment.CommonHomeFragment
import com.zenlerel.mofitapp.ui.fragment.NanoFoundFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The found tab of nano devices and starting a preset from it and from the home tab, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FoundTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.standIns()

    private fun foundTab(main: MainActivity): NanoFoundFragment {
        // Setting selectedItemId switches tabs the way a tap on the navigation item would.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.found
        AppRun.settle(300)
        // single() throws if the tab holds no NanoFoundFragment or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<NanoFoundFragment>().single()
    }

    @Test
    fun titlesAndTheCourseVideoList() {
        AppRun.login("13800000201")
        val found = foundTab(AppRun.launch() as MainActivity).requireView()
        val titles = app.resources.getStringArray(R.array.tab_found_title).toList()
        // The indicator has to show the string array's titles in the same order.
        assertEquals(titles, texts(found.findViewById(R.id.magicIndicator)))

        tap(found, titles[1])
        val list = found.findViewById<ViewGroup>(R.id.viewPager)
        // The list loads from the server asynchronously, so the test waits for its last entry
        // before checking the rest.
        AppRun.settle { texts(list).contains("Strength builder (EMS)") }
        assertTrue(texts(list).containsAll(listOf("Recommended", "Full-body basics", "Core in ten minutes", "EMS courses")))
        tap(list, "Core in ten minutes")
        val course = shadowOf(app).nextStartedActivity
        assertEquals(CurseDetailVideoActivity::class.java.name, course.component!!.className)
        // A course opened from this list carries type "plan_type", while the same kind of course
        // opened from the home tab carries "train_type".
        assertEquals(listOf("c-102", "plan_type"), listOf("id", "type").map { course.getStringExtra(it) })
    }

    @Test
    fun presetsFromTheServerStartTheControlScreen() {
        AppRun.login("13800000202")
        // When the ObjectBox store cannot open, the test is skipped instead of failing.
        assumeTrue("ObjectBox's native library is served for x86_64 only", runCatching { ObjectBox.boxStore }.isSuccess)
        // Template 102 is the preset the control screen is expected to receive as wfm, both from
        // the found tab and from the home tab's plan.
        runBlocking { getTrainService().bingUserTrainTemplate(BindTrainPlanBody(trainTemplateId = "102")) }
        CommonSpUtils.setBindDevice("B_FF11A1B2C3", AppRun.NANO_MAC)
        val main = AppRun.launch() as MainActivity
        val found = foundTab(main).requireView()
        // the bound device in range connects by itself and reports being idle
        AppRun.settle { texts(found).contains("Strength builder") && main.emsViewModel.uiConnectionStatus.value?.status == 1 }
        // A further second lets the list finish its layout before its texts are read.
        AppRun.settle(1000)
        assertEquals(listOf("Warm-up", "Strength builder", "Endurance loop"),
            texts(found.findViewById(R.id.recyclerView)).filter { it.isNotEmpty() }.take(3))

        tap(found, "Strength builder")
        // Reads and removes the next started intent and keeps only the extras the control screen
        // needs.
        fun startedPreset() = shadowOf(app).nextStartedActivity.run {
            listOf(component!!.className, getIntExtra("wfm", 0), getBooleanExtra("isCompex", false))
        }
        assertEquals(listOf(EmsControlActivity::class.java.name, 102, true), startedPreset())
        // the home tab's plan of a preset course (trainType 1) starts the same
        val home = main.supportFragmentManager.fragments.filterIsInstance<CommonHomeFragment>().single().requireView()
        // The home tab's plan for template 102 has to start the control screen with the same
        // extras.
        tap(home, "Strength builder (EMS)")
        assertEquals(listOf(EmsControlActivity::class.java.name, 102, true), startedPreset())
    }
}

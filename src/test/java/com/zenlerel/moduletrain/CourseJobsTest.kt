/*
 * Drives the course module's training screens in Robolectric, with AppRun.standIns called before
 * each test. AppRun.settle waits for a condition, and idle advances main-looper time. The tests
 * cover the recommendation list and its paging, joining and leaving a course, and playing a
 * downloaded course through its first movement, rest dialog and completion. Results are checked on
 * screen and also through trainService on the server.
 */
package com.zenlerel.moduletrain

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.okdownload.OkDownloadProvider
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.ui.activity.CoursePlayVideoActivity
import com.zenlerel.moduletrain.ui.activity.CurseDetailVideoActivity
import com.zenlerel.moduletrain.ui.activity.ReCommendActivity
import com.zenlerel.moduletrain.ui.activity.TrainCompleteActivity
import com.zenlerel.moduletrain.ui.adapter.RecommendGroupAdapter
import com.zenlerel.moduletrain.ui.dialog.TrainRestDialog
import com.zenlerel.mofitapp.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The course jobs from their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest {

    @Before
    fun setUp() {
        AppRun.standIns()
        // as Android creates the manifest's providers: OkDownload takes its context from its own
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // narration plays for half a second; the looping videos outlast the tests
        val videos = listOf("squat.mp4", "plank.mp4").map { DataSource.toDataSource(File(PathConfigHelper.getPath(3), it).path) }
        // Sources are matched by their full path under PathConfigHelper.getPath(3), so only files
        // at that location get the long duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it in videos) 600_000 else 500, 0) }
    }

    /**
     * Reads the user's plans with status 0. The list is unwrapped outside runBlocking, and !!
     * fails the test if it is null.
     */
    private fun userTrains() = runBlocking {
        trainService.getTrainPlanList(hashMapOf("userId" to CommonSpUtils.getUserId(), "limit" to 10, "offset" to 0, "status" to 0))
    }.data.result!!

    /**
     * Advances the main looper's clock and runs everything due within that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun recommendedColumnsAreListedPagedAndOpenTheDetail() {
        AppRun.login("13900002701")
        val activity = Robolectric.buildActivity(ReCommendActivity::class.java).setup().get()
        val list = activity.findViewById<SwipeRecyclerView>(R.id.recyclerView)
        val adapter = list.originAdapter as RecommendGroupAdapter
        // Waits until both recommended columns are laid out.
        AppRun.settle { list.childCount == 2 }
        assertEquals(listOf("Recommended", "EMS courses"), adapter.data.map { it.name })
        assertEquals(listOf("Full-body basics", "Core in ten minutes"), adapter.data[0].ctsis!!.map { it.train!!.name })
        // the next page is empty and appends nothing; a refresh starts from the first page again
        activity.mViewModel.getRecommendList(false)
        AppRun.settle { activity.mViewModel.listDataUiState.value?.isRefresh() == false }
        activity.mViewModel.getRecommendList(true)
        AppRun.settle { activity.mViewModel.listDataUiState.value?.isRefresh() == true }
        // The empty next page added nothing and the refresh replaced the list, so two columns
        // remain.
        assertEquals(2, adapter.data.size)

        val courses = list.getChildAt(0).findViewById<RecyclerView>(R.id.itemRecyclerView)
        AppRun.settle { courses.childCount == 2 }
        // Taps the second course of the first column; its id c-102 must arrive as the id extra.
        courses.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CurseDetailVideoActivity::class.java.name, started.component!!.className)
        assertEquals("c-102", started.getStringExtra("id"))
    }

    private fun detail(id: String): CurseDetailVideoActivity {
        val activity = Robolectric.buildActivity(CurseDetailVideoActivity::class.java,
            Intent().putExtra("id", id).putExtra("course_name", "course").putExtra("type", "plan_type")).setup().get()
        // The description fills once the detail request returns, so settling on it means the
        // screen has loaded.
        AppRun.settle { activity.findViewById<TextView>(R.id.tvDesc).text.isNotEmpty() }
        return activity
    }

    @Test
    fun joiningThenLeavingACourse() {
        AppRun.login("13900002801")
        val activity = detail("c-101")
        val join = activity.findViewById<TextView>(R.id.tvJoin)
        join.performClick()
        // The text switches to course_leave once the join has gone through, and the server must
        // then list exactly that course.
        AppRun.settle { join.text == activity.getString(R.string.course_leave) }
        assertEquals("c-101", userTrains().single().trainTemplateId)
        idle(1)
        join.performClick()
        AppRun.settle { join.text == activity.getString(R.string.course_join) }
        assertEquals(0, userTrains().size)
    }

    /** Starts the training from the course's detail screen (joining it), downloads its files and plays. */
    private fun play(course: String): CoursePlayVideoActivity {
        val detail = detail(course)
        // Starting also joins the course; the finishing test relies on this when it reads the
        // single plan.
        detail.findViewById<View>(R.id.tvStart).performClick()
        // Waits for the detail screen to start the player, then builds the player from that
        // recorded intent.
        AppRun.settle { shadowOf(detail).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(CoursePlayVideoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val download = activity.findViewById<View>(R.id.tvDownload)
        // Waits for the download button, taps it, and waits until pbDownload is GONE before
        // switching to play.
        AppRun.settle { download.visibility == View.VISIBLE }
        download.performClick()
        AppRun.settle { activity.findViewById<View>(R.id.pbDownload).visibility == View.GONE }
        activity.findViewById<View>(R.id.btnSwitch).performClick()
        return activity
    }

    @Test
    fun aDownloadedCoursePlaysItsFirstMovementIntoTheRest() {
        AppRun.login("13900002901")
        val activity = play("c-101")
        fun rest() = activity.supportFragmentManager.findFragmentByTag(TrainRestDialog.TAG) as TrainRestDialog?
        idle(20)
        assertEquals("Squat", activity.findViewById<TextView>(R.id.tvTrainContent).text)
        assertNull(rest())
        // 12 more seconds bring up the rest dialog, with a reset time of 15000 ms and Plank named
        // as the next action.
        idle(12)
        assertEquals(15_000L, rest()!!.requireArguments().getLong(TrainRestDialog.EXTRA_RESET_TIME))
        assertEquals("Plank", rest()!!.requireView().findViewById<TextView>(R.id.tvNextActionName).text)
    }

    @Test
    fun finishingACoursePutsItsStatusOnTheServer() {
        AppRun.login("13900003001")
        val activity = play("c-102")
        val id = userTrains().single().userTrainId!!
        // 65 s lets course c-102 run to its end, which starts TrainCompleteActivity.
        idle(65)
        assertEquals(TrainCompleteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The finished plan must drop out of the status-0 list.
        AppRun.settle { userTrains().isEmpty() }
        val train = runBlocking { trainService.getUserOncePlanDetail(id, id) }.data
        // The plan's detail must now show status 4 and completeTime 1.
        assertEquals(4 to 1, train.status to train.completeTime)
    }
}

/*
 * Checks three course-training rules against a small course parsed from inline JSON with Gson: how
 * the next movement is found across steps and sections, when the course's media files count as
 * present, and how long the rest dialog counts down. The movement test only reads the parsed
 * object. The file test calls the view model's init again after each new file is written and idles
 * the main looper before reading its UI state. The rest test runs the dialog inside a bare
 * AppCompatActivity and advances Robolectric's clock to time the callback.
 */
package com.zenlerel.moduletrain

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zenlerel.common.base.AppBaseApplication
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.ui.dialog.TrainRestDialog
import com.zenlerel.moduletrain.viewmodel.CourseTrainRequestViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The rules the course training rests on: movement order, missing files, rest time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppBaseApplication::class)
class CourseRulesTest {
    /**
     * Two sections: section 0 holds the steps [m1, m2] and [m3], and section 1 holds an empty step
     * and then [m4]. The top-level movement list gives details only for m1 and m3, and the sound
     * list holds one resource, so a complete course needs exactly m1.mp4, m3.mp4 and go.mp3.
     */
    private val detail = Gson().fromJson(
        """{"trainId":"t1","sections":[
          {"steps":[{"movement":[{"id":"m1"},{"id":"m2"}]},{"movement":[{"id":"m3"}]}]},
          {"steps":[{"movement":[]},{"movement":[{"id":"m4"}]}]}],
        "movement":[{"id":"m1","video":"http://h/v/m1.mp4"},{"id":"m3","name":"Squat","video":"http://h/v/m3.mp4"}],
        "sound":[{"resource":"http://h/a/go.mp3"}]}""", CourseDetailResponse::class.java
    )

    @Test
    fun nextMovementWalksStepsThenSectionsAndFillsFromTheMovementList() {
        // At the first movement of the first step, the next one is m2, still inside the same step.
        assertEquals("m2", detail.getNextMovement(0, 0, 0)!!.id)
        // At m2, the last movement of step 0, the walk moves on to step 1 and finds m3. Its name
        // and video come from the top-level movement list, because the step entry holds only an
        // id.
        val next = detail.getNextMovement(0, 0, 1)!!
        assertEquals("m3" to "Squat", next.id to next.name)
        assertEquals("http://h/v/m3.mp4", next.video)
        // At the end of section 0, section 1's first step is empty and is skipped, so m4 is
        // returned.
        assertEquals("m4", detail.getNextMovement(0, 1, 0)!!.id)
        // m4 is the last movement of the course, so there is no next one.
        assertNull(detail.getNextMovement(1, 1, 0))
    }

    @Test
    fun filesAreMissingUntilEveryVideoAndSoundIsInTheCourseDir() {
        // The course reaches the view model through the intent extra under
        // CourseDetailResponse.TAG, as it would reach a screen.
        val vm = CourseTrainRequestViewModel()
        val intent = Intent().putExtra(CourseDetailResponse.TAG, detail)
        vm.init(intent)
        // Idling the main looper lets the posted UI state arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.uiTrainState.value!!.isFileExist)
        // The files are written into a subfolder of the directory getPath(3) returns, and the test
        // expects files found there to count.
        val dir = File(PathConfigHelper.getPath(3), "sub").apply { mkdirs() }
        listOf("m1.mp4", "m3.mp4").forEach { File(dir, it).writeText("v") }
        vm.init(intent)
        shadowOf(Looper.getMainLooper()).idle()
        // Both videos are present, but the sound is still missing, so the course is still
        // incomplete.
        assertFalse(vm.uiTrainState.value!!.isFileExist)
        File(dir, "go.mp3").writeText("a")
        vm.init(intent)
        shadowOf(Looper.getMainLooper()).idle()
        // Now every video and sound named in the course has its file, so the state reports the
        // files as present.
        assertTrue(vm.uiTrainState.value!!.isFileExist)
    }

    @Test
    fun restLastsTenSecondsLessOrOneSecondLessWhenShort() {
        // A bare activity built with Robolectric is enough to host the dialog fragment.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val done = mutableListOf<Long>()
        // A rest of 20 000 ms reports 10 000 ms, ten seconds less, which is what the two clock
        // steps below check.
        TrainRestDialog.showDialog(activity.supportFragmentManager.beginTransaction(), resetTime = 20_000L,
            clickListener = {}, listener = object : TrainRestDialog.RestCompleteListener {
                override fun onRestComplete(restTime: Long) { done += restTime }
            })
        // After 9 s of looper time the callback has not fired. One more second brings it to 10 s,
        // where it fires exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(done.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(10_000L), done)

        // A rest of 1 000 ms is the short case. One second less leaves nothing to count, so the
        // dialog should open with the continue button and no progress circle.
        TrainRestDialog.showDialog(activity.supportFragmentManager.beginTransaction(), resetTime = 1_000L, clickListener = {})
        shadowOf(Looper.getMainLooper()).idle()
        // The view is looked up only after idling, so that the fragment transaction has committed
        // and the view exists.
        val view = (activity.supportFragmentManager.findFragmentByTag(TrainRestDialog.TAG) as TrainRestDialog).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvContinue).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.circleProgress).visibility)
    }
}

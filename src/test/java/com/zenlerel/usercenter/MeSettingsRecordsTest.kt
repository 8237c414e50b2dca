package com.zenlerel.usercenter

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xuexiang.xupdate.XUpdate
import com.yalantis.ucrop.UCropActivity
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IUserCenterService
import com.zenlerel.common.base.BaseWebViewActivity
import com.zenlerel.common.event.UserAppViewModel
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.usercenter.model.bean.TrainRecordBean
import com.zenlerel.usercenter.ui.EditInfoActivity
import com.zenlerel.usercenter.ui.LoginActivity
import com.zenlerel.usercenter.ui.MeFragment
import com.zenlerel.usercenter.ui.MyTrainingRecordsActivity
import com.zenlerel.usercenter.ui.SettingActivity
import com.zenlerel.usercenter.ui.adapter.TrainRecordsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The me tab, profile editing, settings and the records list from each screen's start with the user's data on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MeSettingsRecordsTest {
    @Before
    fun server() {
        Uc.server
    }

    @Test
    fun theMeTabShowsTheStoredUserAndOpensItsScreens() {
        // login returns the user id, which the profile update below uses.
        val id = Uc.login("13900000001")
        Uc.api("PUT", "/api/users/$id", """{"name":"Mia","sex":2,"height":"165","weight":"50"}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val me = AppServiceLoader.load(IUserCenterService::class.java).getMeFragment() as MeFragment
        // commitNow attaches the fragment at once, so its views exist before the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        Uc.until { me.mBinding.tvName.text.toString() == "Mia" }
        assertEquals("T1", me.mBinding.tvDesc.text.toString())
        with(me.mBinding) {
            // Each view's click must start its own screen, checked in turn.
            for ((view, screen) in listOf(txtSetting to SettingActivity::class.java, txtTrainRecord to MyTrainingRecordsActivity::class.java,
                    txtInstructions to BaseWebViewActivity::class.java, imgPortrait to EditInfoActivity::class.java)) {
                view.performClick()
                assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun anEditWithANewPortraitIsSavedAndReadBack() {
        val id = Uc.login("13900000002")
        val activity = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get()
        val b = activity.mBinding
        Uc.until { b.tvNumber.text.toString() == "13900000002" }
        // portrait: from the gallery, cropped, uploaded
        val gallery = ComponentName(activity.packageName, "Gallery")
        shadowOf(activity.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(activity.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        b.imgPortrait.performClick()
        Uc.clickText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.picker_choose))
        val picked = File(activity.cacheDir, "face.png")
        // A real 40×30 PNG is written to disk, so the cropper has an image to read.
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the gallery request with the file's uri, and this starts the crop.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // The cropper's own result code and intent are passed back to the edit screen.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Waits until the uploaded portrait's address has been set on the user.
        Uc.until { activity.mViewModel.userInfo?.img != null }

        b.etNickName.setText("Leo")
        b.etHeight.setText("180")
        b.etWeight.setText("75")
        b.viewBirthday.performClick()
        Uc.clickText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(com.bigkoo.pickerview.R.string.pickerview_submit))
        b.btnLogin.performClick()
        Uc.until { activity.isFinishing }
        val user = Uc.api("GET", "/api/users/$id")["data"].asJsonObject
        assertEquals(listOf("Leo", "180", "75"), listOf("name", "height", "weight").map { user[it].asString })
        // The server's birthday fields are formatted with zero padding, so year 2000, month 3, day
        // 5 gives "2000-03-05", which must match the screen.
        assertEquals(b.tvBirthday.text.toString(), "%d-%02d-%02d".format(*listOf("year", "month", "day").map { user["birthday"].asJsonObject[it].asInt }.toTypedArray()))
        assertTrue(user["img"].asString.startsWith(Uc.server + "/admin/misc/"))
        val shared = (activity.application as BaseApp).getAppViewModelProvider().get(UserAppViewModel::class.java)
        // The shared app-scoped user model picks up the new name as well as the server.
        assertEquals("Leo", shared.userinfo.value!!.name)
    }

    @Test
    fun aNewerVersionPromptsNoneStaysSilentAndLogOutClearsTheToken() {
        Uc.login("13900000003")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The shown version is the version name and the version code joined with an underscore.
        assertEquals("1.0.0_1", activity.mBinding.txtVersion.text.toString())
        activity.mBinding.txtCheckUpdate.performClick()
        Uc.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Reset so that the check below, that no dialog appears, cannot see the one just
        // dismissed.
        ShadowDialog.reset()

        // the installed app already has the server's version
        XUpdate.get().param("versionCode", 2)
        ShadowToast.reset()
        // One second of virtual time passes before the second check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.mBinding.txtCheckUpdate.performClick()
        // Waits 1.5 s so a late dialog or toast would have time to appear.
        Uc.settle(1500)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(ShadowToast.getTextOfLatestToast())

        activity.mBinding.btLogout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Logging out empties the token and starts LoginActivity.
        assertEquals("", CommonSpUtils.getToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The page LoadSir shows over the list, or the list itself. */
    private fun shown(activity: MyTrainingRecordsActivity): View {
        // The list and the pages LoadSir shows share the parent of swipeRefresh. single throws
        // unless exactly one child is visible.
        val container = activity.mBinding.swipeRefresh.parent as ViewGroup
        return (0 until container.childCount).map { container.getChildAt(it) }.single { it.visibility == View.VISIBLE }
    }

    @Test
    fun twelveRecordsShowTenThenTwelveAndNoneShowsTheEmptyPage() {
        Uc.login("13900000004")
        // Twelve records one hour apart, each run for 600 s.
        val infos = (1..12).joinToString(",") { """{"startTimeUnix":${1700000000 + it * 3600},"trainingProgram":3,"info":[{"minorRunTimes":600,"muscle1":20}]}""" }
        Uc.api("POST", "/api/statistical/user-train-compex-many-activity", """{"infos":[$infos]}""")
        val activity = Robolectric.buildActivity(MyTrainingRecordsActivity::class.java).setup().visible().get()
        val list = activity.mBinding.recyclerView
        val adapter = list.originAdapter as TrainRecordsAdapter
        // The first load stops at ten records.
        Uc.until { adapter.data.size == 10 }
        list.smoothScrollToPosition(10)
        // Each poll runs 100 ms of frames so the smooth scroll can reach the end and load the last
        // two records.
        Uc.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.data.size == 12 }
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The row's root view is two parents above tvName.
        val row = adapter.getViewByPosition(0, R.id.tvName)!!.parent.parent as View
        // 600 s is shown as 0 hours, 10 minutes, 0 seconds.
        assertEquals(listOf("Strength", "0小时10分0秒", "3.33"), listOf(R.id.tvName, R.id.tvTrainTime, R.id.tvCalorie).map { row.findViewById<TextView>(it).text.toString() })

        Uc.login("13900000005")
        // The second user has no records, so the empty page must be the only visible view.
        val empty = Robolectric.buildActivity(MyTrainingRecordsActivity::class.java).setup().get()
        Uc.until { Uc.texts(shown(empty)) == listOf(empty.getString(com.zenlerel.common.R.string.common_empty)) }
    }

    @Test
    fun displayRules() {
        val record = TrainRecordBean(null, "", null, elecQuantity = 3.456f)
        // With no training time set, the time text is null.
        assertNull(record.getTrainTimeStr())
        record.trainingTime = record.TrainTimeBean(1, 5, 9)
        // The time parts 1, 5 and 9 are filled into hours, minutes and seconds. 3.456 rounds to
        // two places as "3.46".
        assertEquals(listOf("1小时5分9秒", "3.46", "自由训练"), listOf(record.getTrainTimeStr(), record.getCalorieStr(), record.getTrainName()))
        // A single-digit month and day are parsed and then padded, so "2000-3-5" becomes
        // "2000-03-05".
        assertEquals("2000-03-05", com.zenlerel.usercenter.utils.UserUtils.getBirthdayStr(com.zenlerel.usercenter.utils.UserUtils.getBirthday("2000-3-5")))
        // Slash-separated dates are not parsed and give null.
        assertNull(com.zenlerel.usercenter.utils.UserUtils.getBirthday("2000/03/05"))
    }
}

/*
 * Walks LoginActivity's login screens against a stubbed server. The tests cover phone login with
 * an SMS code through to the profile page and on to ScanAndBindDeviceActivity, a wrong code, a
 * third-party login that must bind a phone, and the agreement check. Pages are found as the first
 * child of the nav host's primary fragment, and Uc.until polls until the UI reaches the expected
 * state. The last test also calls EditInfoViewModel directly to check its validation messages and
 * BMI text.
 */
package com.zenlerel.usercenter

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.ui.activity.ems.ScanAndBindDeviceActivity
import com.zenlerel.usercenter.ui.LoginActivity
import com.zenlerel.usercenter.ui.fragment.BindMobilePhoneFragment
import com.zenlerel.usercenter.ui.fragment.LoginWaySelectFragment
import com.zenlerel.usercenter.ui.fragment.PerfectInfoFragment
import com.zenlerel.usercenter.viewmodel.EditInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StubServer

/** Login, binding a phone and completing the profile from LoginActivity's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    @Before
    fun server() {
        // Reads Uc.server before any screen is built.
        Uc.server
    }

    /**
     * The first child fragment of the nav host's primary navigation fragment is the page on show.
     */
    private fun page(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]

    private fun loginPage() = (page() as LoginWaySelectFragment).mBinding

    /** Types the phone and asks for a code; the code the server sent. */
    private fun askCode(phone: String, editPhone: EditText, texCode: TextView): String {
        editPhone.setText(phone)
        texCode.performClick()
        // Waits for the code button to turn disabled before reading the code the stub server
        // stored for this phone.
        Uc.until { !texCode.isEnabled }
        return StubServer.smsCode(phone)!!
    }

    @Test
    fun aNewPhoneLogsInCompletesItsProfileAndReachesScanAndBind() {
        val login = loginPage()
        login.editCode.setText(askCode("13800000001", login.editPhone, login.texCode))
        // The agreement box must be ticked, or login stops with a toast, as the last test shows.
        login.cbFollow.isChecked = true
        login.btnNext.performClick()
        Uc.until { page() is PerfectInfoFragment }
        val profile = page() as PerfectInfoFragment
        // Waits for the user's profile to load before editing the fields.
        Uc.until { profile.mViewModel.userInfo != null }
        with(profile.mBinding) {
            assertEquals("13800000001", tvNumber.text.toString())
            tvName.setText("Ann")
            etHeight.setText("170")
            etWeight.setText("60")
            shadowOf(Looper.getMainLooper()).idle()
            // 60 / 1.70² = 60 / 2.89 ≈ 20.76, shown as "20", so the BMI is cut down to a whole
            // number, not rounded.
            assertEquals("20", tvBMI.text.toString())
            viewBirthday.performClick()
            // Confirms the date picker with its own submit string.
            Uc.clickText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(com.bigkoo.pickerview.R.string.pickerview_submit))
            btnLogin.performClick()
        }
        Uc.until { activity.isFinishing }
        assertEquals(ScanAndBindDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The saved profile is read back from the server, not from the screen.
        val user = Uc.api("GET", "/api/users/" + CommonSpUtils.getUserId())["data"].asJsonObject
        assertEquals(listOf("Ann", "170", "60"), listOf("name", "height", "weight").map { user[it].asString })
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val login = loginPage()
        val code = askCode("13800000002", login.editPhone, login.texCode)
        // Each digit d becomes 9 − d, for example 123456 → 876543. Since 9 − d never equals d,
        // every digit differs from the real code.
        login.editCode.setText(code.map { '0' + ('9' - it) }.joinToString(""))
        login.cbFollow.isChecked = true
        login.btnNext.performClick()
        Uc.until { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        // A refused code leaves the token empty and the login page in place.
        assertEquals("", CommonSpUtils.getToken())
        assertEquals(LoginWaySelectFragment::class.java, page().javaClass)
    }

    @Test
    fun aThirdPartyLoginNotYetBoundGoesToBindPhoneAndKeepsItsProfile() {
        // A third-party login with no phone bound yet leads to the bind page.
        loginPage().imageWx.performClick()
        Uc.until { page() is BindMobilePhoneFragment }
        val bind = (page() as BindMobilePhoneFragment).mBinding
        bind.editCode.setText(askCode("13800000003", bind.editPhone, bind.texCode))
        bind.btnBind.performClick()
        Uc.until { page() is PerfectInfoFragment }
        val profile = (page() as PerfectInfoFragment).mBinding
        Uc.until { profile.tvName.text.isNotEmpty() }
        // The profile name comes from the third-party account.
        assertEquals("weixin user", profile.tvName.text.toString())
    }

    @Test
    fun theAgreementMustBeTickedAndTheProfileIsChecked() {
        val login = loginPage()
        login.editPhone.setText("13800000004")
        login.editCode.setText("123456")
        // The agreement box is left unticked, so the login must be refused.
        login.btnNext.performClick()
        Uc.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.login_agreement_tip) }
        assertEquals("", CommonSpUtils.getToken())

        val vm = EditInfoViewModel()
        // Sets the three fields and commits, then returns the toast text. showToast is cleared
        // first so a previous message cannot be read back.
        fun commit(name: String, height: String, weight: String, birthday: String = "2000-01-01"): String? {
            vm.nickName.set(name)
            vm.height.set(height)
            vm.weight.set(weight)
            vm.toastChange.showToast.value = null
            vm.commit(true, birthday, null)
            shadowOf(Looper.getMainLooper()).idle()
            return vm.toastChange.showToast.value
        }
        assertEquals(activity.getString(R.string.edit_nickname_empty_tip), commit("", "170", "60"))
        assertEquals(activity.getString(R.string.edit_birthday_empty_tip), commit("Ann", "170", "60", ""))
        // A weight of 10 is refused while 170 and 60 pass.
        assertEquals(activity.getString(R.string.edit_weight_error_tip), commit("Ann", "170", "10"))
        assertEquals(activity.getString(R.string.edit_height_error_tip), commit("Ann", "x", "60"))
        vm.height.set("175")
        vm.weight.set("70")
        vm.verifyInput("")
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as "22".
        assertEquals("22", vm.bmi.get())
        vm.height.set("")
        vm.verifyInput("")
        // With height empty, the BMI shows the hint string instead of a number.
        assertEquals(activity.getString(R.string.by_height_weight), vm.bmi.get())
    }
}

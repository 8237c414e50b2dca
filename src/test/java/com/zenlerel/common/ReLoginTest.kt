/*
 * Checks that reading isSuccessful on a response with code -1 has a side effect: a re-login dialog
 * on the resumed activity. The first test saves a token, taps the dialog's positive button, and
 * expects LoginActivity to start and the token to be cleared. The second test pauses the activity
 * first and expects no dialog.
 */
package com.zenlerel.common

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.zenlerel.common.base.BaseWebViewActivity
import com.zenlerel.common.model.bean.AppEmptyResponse
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.usercenter.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A code -1 response ends in the re-login dialog of the screen in front, whose button logs in again. */
@RunWith(RobolectricTestRunner::class)
class ReLoginTest {

    @Test
    fun codeMinusOneShowsReLoginDialogThatOpensLogin() {
        // The expiry is Long.MAX_VALUE, so the token stays valid until the dialog's button clears
        // it.
        CommonSpUtils.saveToken("old.jwt.token", "42", Long.MAX_VALUE)
        val controller = Robolectric.buildActivity(BaseWebViewActivity::class.java).setup()

        assertFalse(AppEmptyResponse(-1, "expired", null).isSuccessful)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted work so the button's effects land before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertEquals("", CommonSpUtils.getToken())
        controller.pause().stop().destroy()
    }

    @Test
    fun aScreenInTheBackgroundShowsNoDialog() {
        val controller = Robolectric.buildActivity(BaseWebViewActivity::class.java).setup().pause()

        // The result is ignored; only the side effect of reading it is under test.
        AppEmptyResponse(-1, "expired", null).isSuccessful
        assertNull(ShadowDialog.getLatestDialog())
        controller.stop().destroy()
    }
}

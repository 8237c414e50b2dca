/*
 * Checks that startAct passes both the page and the title. The started activity is built from the
 * caller's recorded intent, its WebView must load the address as ServerHost.url maps it, and
 * txtTitle must show the title.
 */
package com.zenlerel.common

import androidx.appcompat.app.AppCompatActivity
import com.zenlerel.common.base.BaseWebViewActivity
import com.zenlerel.common.model.api.ServerHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** startAct opens the web page screen on the given page with the given title. */
@RunWith(RobolectricTestRunner::class)
class BaseWebViewActivityTest {

    @Test
    fun startActOpensThePageGiven() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = "http://app.example/static/html/agreement.html"
        BaseWebViewActivity.startAct(caller, "用户协议", url)

        val intent = shadowOf(caller).nextStartedActivity
        // The target activity is built from the recorded intent because Robolectric only records
        // startActivity calls and does not launch the activity.
        val controller = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent).setup()
        val binding = controller.get().mBinding
        assertEquals(ServerHost.url(url), shadowOf(binding.webView).lastLoadedUrl)
        assertEquals("用户协议", binding.txtTitle.text.toString())
        controller.pause().stop().destroy()
    }
}

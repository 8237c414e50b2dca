/*
 * Checks BaseViewModel.requestApi on its three outcomes: success, a failure code or thrown
 * exception, and code -1. The call helper passes capturing callbacks, runs the main looper, and
 * returns whatever reached them as a data and error pair. The test class itself subscribes to
 * EventBus, only inside the re-login test.
 */
package com.zenlerel.mvvmcore.ext

import android.app.Application
import android.os.Looper
import com.zenlerel.common.event.MessageEvent
import com.zenlerel.common.model.bean.AppResponse
import com.zenlerel.mvvmcore.network.AppException
import com.zenlerel.mvvmcore.network.BaseResponse
import com.zenlerel.mvvmcore.network.ExceptionHandle
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestApiTest {
    private val vm = BaseViewModel()
    /**
     * Filled by onEvent only while the test class is registered with EventBus.
     */
    private val events = mutableListOf<MessageEvent>()

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events.add(event)
    }

    /**
     * Runs one request with success and error callbacks that capture what they receive. Idling the
     * main looper lets both the request and its callbacks finish before the pair is returned.
     */
    private fun <T> call(response: suspend () -> BaseResponse<T>): Pair<T?, AppException?> {
        var data: T? = null
        var error: AppException? = null
        vm.requestApi(response, { data = it }, { error = it }, true)
        shadowOf(Looper.getMainLooper()).idle()
        return data to error
    }

    @Test
    fun successHandsOnDataAndClosesTheLoadingDialog() {
        // Code 0 passes "x" to the success callback and leaves error null.
        assertEquals("x" to null, call { AppResponse(0, "", "x") })
        assertEquals(false, vm.loadingChange.dismissDialog.value)
    }

    @Test
    fun failedCodeAndThrownExceptionEndInError() {
        val (data, error) = call { AppResponse(500, "bad", "x") }
        assertNull(data)
        // A non-zero code becomes an error that carries the server's code and message.
        assertEquals(500 to "bad", error!!.errCode to error.errorMsg)
        val thrown = call<String> { throw java.net.ConnectException() }.second!!
        // A thrown ConnectException is mapped to NETWORK_ERROR rather than reaching the test.
        assertEquals(ExceptionHandle.NETWORK_ERROR, thrown.errCode)
    }

    @Test
    fun codeMinusOnePostsOneReLoginEvent() {
        EventBus.getDefault().register(this)
        try {
            val error = call { AppResponse(-1, "expired", "") }.second!!
            assertEquals(-1, error.errCode)
            // Code -1 both fails the call and posts exactly one MessageEvent(1).
            assertEquals(listOf(MessageEvent(1)), events)
        } finally {
            // Unregistered in finally, so a failed assertion still leaves the bus clean for other
            // tests.
            EventBus.getDefault().unregister(this)
        }
    }
}

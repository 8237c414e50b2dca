/*
 * Gives the usercenter tests a shared StubServer, a loop that runs the Robolectric main looper
 * until a condition holds, and a way to sign a user in through LoginViewModel. Once signed in, api
 * calls the server with that user's token. Reading server starts the server and points
 * ServerHost.PROPERTY at it, so login and api read it first. The view helpers walk a view tree
 * depth-first to read TextViews or click one by its text.
 */
package com.zenlerel.usercenter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.usercenter.viewmodel.LoginViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import standin.server.StubServer

/** Shared by the usercenter tests: the stand-in server, waiting on the main thread, a signed-in user. */
object Uc {
    /**
     * Created on the first read of server and never restarted after that.
     */
    private val started by lazy { StubServer.start(0) }

    /** This class loader's server; the app is pointed at it (other tests may have pointed it elsewhere). */
    val server: String get() = started.also { System.setProperty(ServerHost.PROPERTY, it) }

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    fun until(ms: Long = 5000, cond: () -> Boolean) = check(run(ms, cond)) { "timed out" }

    /** Runs the main looper for ms, for an answer that must not come. */
    fun settle(ms: Long) = run(ms) { false }

    /**
     * Idles the queued main-looper tasks, checks cond, then sleeps 10 ms; with ms = 5000 it keeps
     * trying for about 5 s and returns false if cond never held.
     */
    private fun run(ms: Long, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Signs phone in through LoginViewModel, as the login screen does; returns the user id. */
    fun login(phone: String): String {
        // Read only for its effect, so the view model's requests go to StubServer.
        server
        val vm = LoginViewModel()
        vm.userName.set(phone)
        vm.sendCode()
        until { StubServer.smsCode(phone) != null }
        vm.verificationCode.set(StubServer.smsCode(phone))
        vm.updateChecked(true)
        vm.loginByCode()
        // Any login status ends the wait, success or failure; the id returned is whatever
        // CommonSpUtils holds at that point.
        until { vm.uiLoginStatus.value != null }
        return CommonSpUtils.getUserId()
    }

    /** A call to the stand-in server as the signed-in user; the reply's envelope. */
    fun api(method: String, path: String, json: String? = null): JsonObject {
        val request = Request.Builder().url(server + path)
            .header("Authorization", "Bearer " + CommonSpUtils.getToken())
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        // execute() blocks this thread and use closes the response; a body that is not a JSON
        // object makes asJsonObject throw.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * first throws when no TextView has exactly this text; otherwise it clicks the first match,
     * with parents coming before their children.
     */
    fun clickText(root: View, text: String) = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
}

package com.zenlerel.common.model.api

import com.auth0.android.jwt.JWT
import com.zenlerel.common.base.AppBaseApplication
import com.zenlerel.common.model.bean.BirthdayBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.usercenter.model.api.upAipService
import com.zenlerel.usercenter.model.bean.UserInfoRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StubServer
import com.zenlerel.usercenter.model.api.apiService as userService

/** Each Retrofit service, through NetworkApi and the mofit.server setting, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppBaseApplication::class)
class ServerServicesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty(ServerHost.PROPERTY, StubServer.start(0))
        }
    }

    /** SMS login as the login screen does it: the issued code is verified, the token kept. */
    private suspend fun login(phone: String) {
        userService.sendLoginCode(phone, 0)
        val reply = userService.smsVerify(hashMapOf("phone" to phone, "sms" to StubServer.smsCode(phone)!!, "tType" to "0"))
        val jwt = JWT(reply.data.jwt!!)
        CommonSpUtils.saveToken(jwt.toString(), jwt.getClaim("id").asString()!!, jwt.getClaim("exp").asLong()!! * 1000)
    }

    @Test
    fun userInfoUpdateIsReadBack() = runBlocking {
        login("13900000001")
        userService.upDateUserInfo(userInfo = UserInfoRequest("Ann", 2, "170", "60", BirthdayBean(1990, 5, 3)))
        val info = userService.getUserInfo().data
        assertEquals(listOf("Ann", "13900000001", 170, 1990), listOf(info.name, info.phone, info.height, info.birthday!!.year))
    }

    @Test
    fun uploadedPictureIsServedAtItsUrl() = runBlocking {
        login("13900000002")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "me.jpg", bytes.toRequestBody("image/jpg".toMediaType()))
            .addFormDataPart("ftype", "1").build()
        val url = upAipService.upLoadMultiMediaFile(body).result[0].oss!!
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes())
    }

    @Test
    fun boundDeviceBecomesTheUsersDevice() = runBlocking {
        login("13900000004")
        commonService.bindDevice(hashMapOf("macAddress" to "C0:FF:EE:00:00:01", "name" to "M_F123456",
            "userId" to CommonSpUtils.getUserId(), "uuid" to "0000ffe0-0000-1000-8000-00805f9b34fb"))
        assertEquals("C0:FF:EE:00:00:01", userService.getUserInfo().data.deviceBindInfo!!.macAddress)
    }
}

/*
 * Runs the Retrofit services of several modules against StubServer in Robolectric. Once per class,
 * the server is started with port argument 0, and its returned address goes into the property that
 * ServerHost reads. Each test logs in with its own phone number through login(), which stores the
 * token. It then performs one job and reads the outcome back through another call.
 */
package com.zenlerel.common.model.api

import com.auth0.android.jwt.JWT
import com.zenlerel.common.base.AppBaseApplication
import com.zenlerel.common.model.bean.BirthdayBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.data.model.BindTrainPlanBody
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntity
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
import java.text.SimpleDateFormat
import java.util.Date
import standin.server.StubServer
import com.zenlerel.mofitapp.data.model.api.apiService as appService
import com.zenlerel.usercenter.model.api.apiService as userService

/** Each Retrofit service, through NetworkApi and the mofit.server setting, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppBaseApplication::class)
class ServerServicesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once, before the first test makes any request.
            System.setProperty(ServerHost.PROPERTY, StubServer.start(0))
        }
    }

    /** SMS login as the login screen does it: the issued code is verified, the token kept. */
    private suspend fun login(phone: String) {
        // The server keeps the code it issues, and smsCode reads that code back in place of a real
        // SMS.
        userService.sendLoginCode(phone, 0)
        val reply = userService.smsVerify(hashMapOf("phone" to phone, "sms" to StubServer.smsCode(phone)!!, "tType" to "0"))
        val jwt = JWT(reply.data.jwt!!)
        // Saves the token with the id claim as the user id and the exp claim converted from
        // seconds to milliseconds, for example exp 100 becomes 100000.
        CommonSpUtils.saveToken(jwt.toString(), jwt.getClaim("id").asString()!!, jwt.getClaim("exp").asLong()!! * 1000)
    }

    @Test
    fun userInfoUpdateIsReadBack() = runBlocking {
        login("13900000001")
        // Height and weight are sent as strings; the assertion expects height back as the number
        // 170.
        userService.upDateUserInfo(userInfo = UserInfoRequest("Ann", 2, "170", "60", BirthdayBean(1990, 5, 3)))
        val info = userService.getUserInfo().data
        // The phone number comes from the login, not from the update.
        assertEquals(listOf("Ann", "13900000001", 170, 1990), listOf(info.name, info.phone, info.height, info.birthday!!.year))
    }

    @Test
    fun uploadedPictureIsServedAtItsUrl() = runBlocking {
        login("13900000002")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "me.jpg", bytes.toRequestBody("image/jpg".toMediaType()))
            .addFormDataPart("ftype", "1").build()
        // The first result of the reply holds the oss URL where the upload is served.
        val url = upAipService.upLoadMultiMediaFile(body).result[0].oss!!
        // The file is fetched with a plain OkHttpClient that sends no app token, and the bytes
        // must match those uploaded.
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes())
    }

    @Test
    fun joinedCourseIsListedUntilLeft() = runBlocking {
        login("13900000003")
        val column = hashMapOf<String, Any>("type" to 2, "limit" to 10, "offset" to 0, "interLimit" to 1000)
        // Takes the first course of the first recommended column.
        val course = trainService.getRecommendColumn(column).data.result!![0].ctsis!![0].trainTemplateId
        val joined = trainService.bingUserTrainTemplate(BindTrainPlanBody(trainTemplateId = course, userId = CommonSpUtils.getUserId())).data
        val list = hashMapOf<String, Any>("userId" to CommonSpUtils.getUserId(), "limit" to 10, "offset" to 0, "status" to 0)
        // The user's plan list must contain exactly the joined entry.
        assertEquals(listOf(joined.userTrainId), trainService.getTrainPlanList(list).data.result!!.map { it.userTrainId })
        trainService.deleteUserTrain(joined.userTrainId!!)
        // After deletion the same query must report totalCount 0.
        assertEquals(0, trainService.getTrainPlanList(list).data.totalCount)
    }

    @Test
    fun boundDeviceBecomesTheUsersDevice() = runBlocking {
        login("13900000004")
        // Binding a device must fill deviceBindInfo on the user record read back below.
        commonService.bindDevice(hashMapOf("macAddress" to "C0:FF:EE:00:00:01", "name" to "M_F123456",
            "userId" to CommonSpUtils.getUserId(), "uuid" to "0000ffe0-0000-1000-8000-00805f9b34fb"))
        assertEquals("C0:FF:EE:00:00:01", userService.getUserInfo().data.deviceBindInfo!!.macAddress)
    }

    @Test
    fun savedRecordIsSummedAndCountedThisWeek() = runBlocking {
        login("13900000005")
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // minorRunTimes of 60 and 30.4 add up to 90.4, and the reply's time string is expected as
        // 0:1:30.
        val record = TrainResultCommitEntity("M_F123456", "00.04.09", start, 3).apply {
            info = mutableListOf(EmsRecordBean(muscle1 = 20, minorRunTimes = 60f), EmsRecordBean(muscle2 = 30, minorRunTimes = 30.4f))
        }
        assertEquals("0:1:30", appService.commitRecord(record).data.getTimeStr())
        // The record just saved starts now, so it must count as this week's single exercise.
        val stats = appService.getTotalTrain(hashMapOf("userId" to CommonSpUtils.getUserId(), "eType" to arrayListOf(6)))
        assertEquals("1", stats.data.weekExercise)
    }
}

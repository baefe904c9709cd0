/*
 * Registers one device through updateDevice for student2, then reads the device settings back. It
 * checks that exactly that device id is listed and that the current count reads "1". The server is
 * started and Retrofit's callback platform set up before create(), so the ApiService built the
 * app's way talks to the replacement server.
 */
package com.telbemex.siwonlectureroom.api

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.app.Application
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ApiService as the app builds it, pointed by the siwon.server setting at the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceServerTest {
    @Test
    fun aRegisteredDeviceIsListed() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        val api = ApiService.create()
        val registered = api.updateDevice("token-student2", "uuid-tablet", "Tablet B").execute().body()!!
        assertEquals(BaseResponse.SUCCESS_CODE, registered.code)

        val result = api.getDeviceSetting("token-student2", "uuid-tablet", "Tablet B").execute().body()!!.result!!
        assertEquals(listOf("uuid-tablet"), result.devices!!.map { it.deviceid })
        // now is compared as the string "1", not a number.
        assertEquals("1", result.cnt.now)
    }
}

/*
 * Carries a device list, which may be null, along with the non-null counts cnt and month_cnt.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Device
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCount
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCountMonth
import java.util.ArrayList

data class DeviceResult (
        val devices: ArrayList<Device>?,
        val cnt: DeviceCount,
        val month_cnt: DeviceCountMonth
)

/*
 * Reports a Device at a list position together with its new checked state.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.Device

interface DeviceListener {
    fun onDeviceChanged(device: Device, position: Int, checked: Boolean)
}

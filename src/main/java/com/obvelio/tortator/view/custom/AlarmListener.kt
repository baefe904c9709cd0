/*
 * Callbacks reporting alarm enable changes, position changes, and alarm updates with their enabled
 * state.
 */
package com.obvelio.tortator.view.custom

import com.obvelio.tortator.model.dto.TortaTorAlarm

interface AlarmListener {
    fun onAlarmEnabledChanged(enable: Boolean)
    fun onPositionChanged(position: Int)
    fun onAlarmUpdated(enable: Boolean, alarm: TortaTorAlarm?)
}

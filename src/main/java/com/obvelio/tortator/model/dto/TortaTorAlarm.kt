/*
 * Alarm time, a nullable Int-to-Boolean day map with no default, and an enabled flag.
 */
package com.obvelio.tortator.model.dto

data class TortaTorAlarm(
    var time: Long = 0L,
    var dayOfWeekMap: Map<Int, Boolean>?,
    var isEnable: Boolean = true
)

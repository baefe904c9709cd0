/*
 * Parses a string as an Int, logging and returning 0 when parsing fails.
 */
package com.telbemex.siwonlectureroom.util

fun String.rateToInt(): Int {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        AppLogger.helper.log("NumberFormatException", "Rate NumberFormatException = $e")
        0
    }
}

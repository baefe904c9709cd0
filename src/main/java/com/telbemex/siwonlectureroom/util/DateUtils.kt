/*
 * Formats and parses dates with SimpleDateFormat, building a new formatter on each call, and
 * checks whether a timestamp is less than thirty days old. The alias functions only forward to
 * getCompactDate, getCurrentDateTime or getKoreanDate.
 */
package com.telbemex.siwonlectureroom.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {

    companion object helper {

        @Throws(ParseException::class)
        fun parseDate(stringDate: String): Date {
            // Only text that begins with a year-month-day in this pattern parses; anything else
            // throws ParseException. The nullable result of parse is forced with !!.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.parse(stringDate)!!
        }

        fun getCurrentDateTime(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return sdf.format(System.currentTimeMillis())
        }

        fun getCompactDate(): String {
            val sdf = SimpleDateFormat("yyyyMMdd")
            return sdf.format(Calendar.getInstance().time)
        }

        fun getToday() = getCompactDate()
        fun today() = getCompactDate()
        fun currentDate() = getCurrentDateTime()

        @JvmStatic
        fun getTodayText() = getKoreanDate()

        @JvmStatic
        fun getKoreanDate(): String {
            val sdf = SimpleDateFormat("MM월 dd일")
            return sdf.format(Calendar.getInstance().time)
        }

        fun isWithinThirtyDays(timestamp: Long): Boolean {
            val expire = Calendar.getInstance()
            val now = Calendar.getInstance()
            expire.timeInMillis = timestamp
            // A timestamp 10 days old expires 20 days ahead of now, so the result is true. One
            // exactly 30 days old still passes because the comparison is >=.
            expire.add(Calendar.DAY_OF_MONTH, 30)
            return expire.timeInMillis >= now.timeInMillis
        }
    }
}

/*
 * Millisecond time helpers. They provide constants for hour, minute and second lengths, turn
 * colon-separated durations into a point back on the elapsed-realtime clock, format durations with
 * zero padding, and wrap SimpleDateFormat. Both duration formatters take each field by modulo with
 * the shared constants, so a field wraps instead of carrying into a higher one.
 */
package com.zenlerel.ktx.core.util

import android.os.SystemClock

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {
    const val DATA_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DAY_FORMAT = "yyyy-MM-dd"
    const val HOUR = (60 * 60 * 1000).toLong()
    const val MINUTE = (60 * 1000).toLong()
    const val SECOND = 1000.toLong()

    // Parses "mm:ss" or "HH:mm:ss" and returns the elapsed-realtime point that lies that long in the past
    fun convertStrTimeToLong(strTime: String): Long {
        var longTime: Long = 0

        // Any segment count other than 2 or 3 leaves longTime at 0, so the current
        // elapsed-realtime value is returned. A non-numeric segment makes toInt throw
        // NumberFormatException.
        val times = strTime.split(":".toRegex()).toTypedArray()
        if (times.size == 2) {
            val minuteToSecond = (times[0].toInt() * 1000 * 60).toLong()
            val second = times[1].toInt().toLong() * 1000

            longTime = minuteToSecond + second
        } else if (times.size == 3) {
            val hourToMinute = times[0].toInt() * 1000 * 60 * 60
            val minuteToSecond = times[1].toInt() * 1000 * 60
            val second = times[2].toInt() * 1000

            // For "1:02:03", this is 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
            longTime = (hourToMinute + minuteToSecond).toLong() + second
        }
        return SystemClock.elapsedRealtime() - longTime
    }

    fun getDateFormatHMS(ms: Long): String {
        if (ms <= 0) {
            return "00:00:00"
        }

        val stringBuilder = StringBuilder()
        // Hours wrap at 24, so 90,061,000 ms (one day, one hour, one minute and one second) gives
        // 01:01:01.
        val hour = (ms % (HOUR * 24) / HOUR).toInt()
        val minute = (ms % HOUR / MINUTE).toInt()
        val second = (ms % MINUTE / SECOND).toInt()

        if (hour < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append(hour)
        stringBuilder.append(":")
        if (minute < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append(minute)
        stringBuilder.append(":")

        if (second < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append(second)

        return stringBuilder.toString()
    }

    fun getDateFormatMS(ms: Long): String {
        if (ms <= 0) {
            return "00:00"
        }

        val stringBuilder = StringBuilder()
        // Hours are dropped, so 3,725,000 ms (1:02:05) prints as 02:05.
        val minute = (ms % HOUR / MINUTE).toInt()
        val second = (ms % MINUTE / SECOND).toInt()

        if (minute < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append(minute)
        stringBuilder.append(":")
        if (second < 10) {
            stringBuilder.append("0")
        }
        stringBuilder.append(second)

        return stringBuilder.toString()
    }

    fun simpleDateFormat(format: String, date: Date): String {
        // A new SimpleDateFormat is built on every call, using the default locale and time zone.
        return SimpleDateFormat(format) .format(date)
    }

    fun simpleDateFormat(format: String, mills: Long): String {
        return SimpleDateFormat(format).format(Date(mills))
    }

}

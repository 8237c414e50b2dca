/*
 * Builds java.util.Calendar values relative to the device's current time and splits a Date into
 * year, month and day numbers; getDate returns a 1-based month, while getCalendar expects the
 * zero-based Calendar month.
 */
package com.zenlerel.common.utils

import java.util.Calendar
import java.util.Date

object CalendarUtils {

    /**
     * Positions of year, month and day in the array returned by getDate.
     */
    const val INDEX_YEAR = 0;
    const val INDEX_MONTH = 1;
    const val INDEX_DAY = 2;

    fun getCurrentCalendar(): Calendar {
        return Calendar.getInstance()
    }

    fun getCalendar(year: Int, month: Int, dayOfMonth: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        return calendar
    }

    fun getCalendarByYear(number: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + number
        return calendar
    }

    /**
     * date 2 int[]
     */
    fun getDate(date: Date): IntArray {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(date);
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        return intArrayOf(year, month, day)
    }

}

/*
 * Converts birthdays between year-month-day strings and BirthdayBean, and turns image paths into
 * absolute URLs.
 */
package com.zenlerel.usercenter.utils

import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.common.model.bean.BirthdayBean

object UserUtils {

    fun getBirthday(birthday: String) : BirthdayBean? {
        // Exactly three parts are needed, otherwise null is returned. Integer.valueOf throws
        // NumberFormatException on a non-numeric part such as "x".
        val single = birthday.split("-")
        if(single.size == 3){
            val y = Integer.valueOf(single[0])
            val m = Integer.valueOf(single[1])
            val d = Integer.valueOf(single[2])
            return BirthdayBean(y,m,d)
        }
        return null
    }


    /**
     * Pads month and day to two digits but not the year, so year 990, month 5, day 7 gives
     * "990-05-07". A null bean gives an empty string.
     */
    fun getBirthdayStr(data:BirthdayBean?):String{
        if(null == data){
            return ""
        }
        val sb = StringBuilder()
        sb.append(data.year)
        sb.append("-")
        if(data.month < 10){
            sb.append("0")
        }
        sb.append(data.month)

        sb.append("-")
        if(data.day < 10){
            sb.append("0")
        }
        sb.append(data.day)
        return sb.toString()
    }

    fun getRealImageUrl(img: String?):String?{
        if(img.isNullOrEmpty()){
            return null
        }
        // Any value starting with http, https included, is returned unchanged. Others are appended
        // to the media path and passed to ServerHost.url.
        if(img.startsWith("http")){
            return img
        }else{
            return ServerHost.url("http://media.example/admin/misc/$img")
        }
    }

}

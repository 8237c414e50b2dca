/*
 * Small string helpers for checking digit-only text, reading it as an Int with a fallback, and
 * formatting numbers to one or two decimals.
 */
package com.zenlerel.mvvmcore.utils

import android.text.TextUtils

import java.text.DecimalFormat
import java.util.regex.Pattern

object StringUtils {
    fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        val pattern = "[0-9]*"
        // Only ASCII digits match, so "-5" and "1.5" are not numeric; empty or null was already
        // rejected.
        return Pattern.compile(pattern).matcher(str).matches()
    }

    fun getNum(str: String?, defValue: Int = 0): Int {
        return if (isNumeric(str)) {
            // Digit strings beyond Int range, e.g. "99999999999", make toInt throw rather than
            // return defValue.
            str!!.toInt()
        } else {
            defValue
        }
    }

    fun formatDecimal(f: Float): String {
        val df = DecimalFormat("0.0")
        return df.format(f)
    }

    fun formatDecimal2(f: Float): String {
        val df = DecimalFormat("0.00")
        return df.format(f)
    }

    fun formatDecimal3(f: Long): String {
        // The Long is shown with two zero decimals, e.g. 5 becomes "5.00", using the default
        // locale.
        return String.format("%.2f", f.toDouble())
    }

}

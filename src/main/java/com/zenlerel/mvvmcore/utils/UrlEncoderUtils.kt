/*
 * Static helper for a rough test of whether text already holds a percent-encoded %XX sequence.
 */
package com.zenlerel.mvvmcore.utils

class UrlEncoderUtils private constructor() {
    init {
        // Throwing here stops instances even through reflection.
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        private fun isValidHexChar(c: Char): Boolean {
            return (c in '0'..'9' || c in 'a'..'f'
                || c in 'A'..'F')
        }

        /**
         * 通过检测 URI 片段来确定 URI 是否已编码。
         * 此方法仅确认 URI 是否部分或完全编码，只检查第一个后跟两个字符的 '%'。
         * @param str 待检测的字符串
         * @return 是否包含有效的 %XX 编码
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            var encoded = false
            for (i in str.indices) {
                val elm = str[i]
                // A '%' needs two characters after it; one too close to the end is ignored.
                if (elm == '%' && i + 2 < str.length) {
                    val c1 = str[i + 1]
                    val c2 = str[i + 2]
                    encoded = isValidHexChar(c1) && isValidHexChar(
                        c2
                    )
                    // Only the first qualifying '%' decides, e.g. "a%2Fb" is true but "%zz%20" is
                    // false.
                    break
                }
            }
            return encoded
        }
    }
}

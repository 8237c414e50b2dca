package com.zenlerel.usercenter.utils

object UserContants {

    /**
     * Numeric sex codes.
     */
    const val SEX_MALE = 1 // 男性
    const val SEX_FAMALE = 2 // 女性

   /**
    * Third-party login type codes.
    */
   const val KEY_LOGIN_TYPE_WX = 1 // 微信
    const val KEY_LOGIN_TYPE_SINA = 2 // 新浪
    const val KEY_LOGIN_TYPE_QQ = 3 // QQ

}

package com.zenlerel.libumeng.model

/**
 * 第三方登录返回的用户资料
 */
class BaseInfo(
    var uid: String = "",
    var name: String = "",
    var gender: String = "",
    var iconurl: String = "",
    var city: String = "",
    var province: String = ""
)

package com.zenlerel.mofitapp.data.model.bean

import java.io.Serializable

//获取的单个疗程
data class EmsConfigGroup(
    var config: EmsConfigBean? = null,
    //疗程的code值
    var emsconfigId: String? = null,
    var lastMax: EmsConfigBean? = null
) : Serializable

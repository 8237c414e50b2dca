package com.zenlerel.usercenter.model.bean

//status: 状态：1注册成功，2首次登录成功，3非首次登录成功，4第三方用户登录成功
data class RegisterResponse(var status: Int, val jwt: String? = null)

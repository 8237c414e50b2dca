/*
 * Adapts replies with status, msg and result fields to BaseResponse. Only status 0 counts as
 * success, so 409 fails here.
 */
package com.zenlerel.common.model.bean

import com.zenlerel.mvvmcore.network.BaseResponse

data class AppUpResponse<T>(val status: Int, val msg: String, val result: T):BaseResponse<T>(){
    override fun isSuccessful(): Boolean {
        return status == 0
    }

    override fun getResponseCode(): Int {
        return status
    }

    override fun getResponseData(): T {
        return result
    }

    override fun getResponseMsg(): String {
        return msg
    }

}

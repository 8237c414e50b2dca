/*
 * Adapts a code, error and data reply to BaseResponse. Success means code 0 or 409, and code -1 is
 * an ordinary failure that posts no event.
 */
package com.zenlerel.common.model.bean

import com.zenlerel.mvvmcore.network.BaseResponse

data class AppNonCheckResponse <T>(val code: Int, val error: String, val data: T): BaseResponse<T>(){
    override fun isSuccessful(): Boolean {
        return code == 0 || code ==409
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return error
    }

}

/*
 * Adapts a server reply whose payload may be absent to the BaseResponse accessors. It succeeds on
 * code 0 or 409 and posts an event on code -1.
 */
package com.zenlerel.common.model.bean

import com.zenlerel.common.event.MessageEvent
import com.zenlerel.mvvmcore.network.BaseResponse

import org.greenrobot.eventbus.EventBus

data class AppEmptyResponse(val code: Int, val error: String, val data: Any?):BaseResponse<Any>(){
    override fun isSuccessful(): Boolean {
        if (code == -1){
            // code -1: broadcast event type 1 on the event bus
            EventBus.getDefault().post(MessageEvent(1))
            return false
        }
        return code == 0 || code ==409
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): Any {
        // A null payload becomes the string "Success", so callers always get a non-null value.
        return data ?: "Success"
    }

    override fun getResponseMsg(): String {
        return error
    }

}

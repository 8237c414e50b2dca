/*
 * Adapts a generic code, error and data reply to BaseResponse for the network layer.
 */
package com.zenlerel.common.model.bean

import com.zenlerel.common.event.MessageEvent
import com.zenlerel.mvvmcore.network.BaseResponse

import org.greenrobot.eventbus.EventBus

data class AppResponse<T>(val code: Int, val error: String, val data: T):BaseResponse<T>(){
    override fun isSuccessful(): Boolean {
        if (code == -1){
            // code -1: broadcast event type 1 on the event bus
            EventBus.getDefault().post(MessageEvent(1))
            // This check runs before the success test, so every call to isSuccessful with code -1
            // posts another event.
            return false
        }
        // Codes 0 and 409 both count as success; code 500, for example, returns false without
        // posting anything.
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

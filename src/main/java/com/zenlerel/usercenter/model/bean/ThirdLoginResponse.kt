/*
 * Carries a third-party login result and implements Parcelable so it can travel between Android
 * components. The parcel constructor rebuilds an instance by reading fields in the same order that
 * writeToParcel writes them.
 */
package com.zenlerel.usercenter.model.bean

import android.os.Parcel
import android.os.Parcelable

class ThirdLoginResponse() : Parcelable {
    var tType: Int = 0// 1微信，2QQ
    var unionId: String? = null //字符串，微信或QQ授权时返回的凭证
    var bind: Int = 0 //是否已绑定，0|1
    var jwt: String? = null //字符串，后续访问认证使用
    var name: String? = null
    var img: String? = null
    var sex: Int = 0 //性别，0：未知、1：男、2：女


    /**
     * The read order must match writeToParcel field for field; reordering either side shifts
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        tType = parcel.readInt()
        unionId = parcel.readString()
        bind = parcel.readInt()
        jwt = parcel.readString()
        name = parcel.readString()
        img = parcel.readString()
        sex = parcel.readInt()
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<ThirdLoginResponse> {
        override fun createFromParcel(parcel: Parcel): ThirdLoginResponse {
            return ThirdLoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThirdLoginResponse?> {
            return arrayOfNulls(size)
        }

        const val TAG = "ThirdLoginResponse"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tType)
        parcel.writeString(unionId)
        parcel.writeInt(bind)
        parcel.writeString(jwt)
        parcel.writeString(name)
        parcel.writeString(img)
        parcel.writeInt(sex)
    }

    override fun describeContents(): Int {
        return 0
    }


}

/*
 * Plain mutable properties with null or 0 defaults, so a field absent from the JSON keeps its
 * default.
 */
package com.zenlerel.common.model.bean

/**
 * The user's profile as GET users/{id} returns it; saved as JSON under the "user_info" key.
 * sex: 0 unknown, 1 male, 2 female. height in cm and weight in kg, 0 while not filled in.
 */
class UserInfo {
    var name: String? = null
    var sex: Int = 0
    var img: String? = null
    var localImage: String? = null
    var phone: String? = null
    var birthday: BirthdayBean? = null
    var height: Int = 0
    var weight: Int = 0
    var trainingLevel: Int = 0
    var deviceBindInfo: DeviceBindInfo? = null
}

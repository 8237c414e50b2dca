/*
 * Groups user info fields; sex is the only non-null value, and img and staticHeart default to null
 * so callers may omit them.
 */
package com.zenlerel.usercenter.model.bean

import com.zenlerel.common.model.bean.BirthdayBean

class UserInfoRequest(
    val name: String?,
    val sex: Int,
    val height: String?,
    val weight: String?,
    val birthday: BirthdayBean?,
    val img: String? = null,
    val staticHeart: String? = null,
)

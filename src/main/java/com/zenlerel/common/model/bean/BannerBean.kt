/*
 * Holds one banner entry; every string field is nullable, but type and sort are not.
 */
package com.zenlerel.common.model.bean

data class BannerBean(val id: String?, val title: String?, val type: Int, val url: String?, val sort: Int, val createTime: String?, val updateTime: String?, val picUrl: String?)

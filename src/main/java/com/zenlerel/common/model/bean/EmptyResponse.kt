/*
 * Reply body whose only field is a nullable jwt string.
 */
package com.zenlerel.common.model.bean

data class EmptyResponse(val jwt: String?)

/*
 * Holds a birth date as separate integer parts, with no range checks.
 */
package com.zenlerel.common.model.bean

data class BirthdayBean(val year: Int, val month: Int, val day: Int)

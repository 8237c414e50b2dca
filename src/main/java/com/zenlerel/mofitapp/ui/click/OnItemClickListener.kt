/*
 * Generic callback that hands the clicked item of type T to its listener.
 */
package com.zenlerel.mofitapp.ui.click

/**
 *  点击事件接口
 */
interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}

/*
 * Holds one page of list results and the total count, and says whether more results remain.
 */
package com.zenlerel.common.model.bean

data class AppListResponse<T>(val totalCount: Int, val result: ArrayList<T>?) {
    fun isEmpty(): Boolean{
        return result == null || result.isEmpty()
    }
    fun hasMore(offset: Int): Boolean{
        if (isEmpty()){
            return false
        }
        // Example: totalCount 25 with offset 20 gives true, and with offset 25 gives false.
        return totalCount > offset
    }
}

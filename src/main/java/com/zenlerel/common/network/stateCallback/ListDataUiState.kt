/*
 * Immutable result holder. The primary constructor takes the flags in one order, and the secondary
 * takes HomeViewModel's order and copies result into a new ArrayList. The private flags are read
 * through the is-methods.
 */
package com.zenlerel.common.network.stateCallback

/**
 * One page of a paged list as the view models post it: whether the request succeeded, whether it
 * was a refresh (first page), whether the page came back empty, whether more pages follow, and
 * whether the first page itself is empty (show the empty layout).
 */
class ListDataUiState<T>(
    private val isSuccess: Boolean,
    val errMessage: String = "",
    private val isRefresh: Boolean = false,
    private val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    private val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
) {
    /**
     * The form HomeViewModel writes: the empty first page is called isRefreshEmpty, the message
     * errorMsg and the items result.
     */
    constructor(
        isSuccess: Boolean,
        isRefresh: Boolean = false,
        isEmpty: Boolean = false,
        hasMore: Boolean = false,
        isRefreshEmpty: Boolean = false,
        errorMsg: String = "",
        result: List<T>
    ) : this(isSuccess, errorMsg, isRefresh, isEmpty, hasMore, isRefreshEmpty, ArrayList(result))

    fun isSuccess() = isSuccess
    fun isRefresh() = isRefresh
    fun isEmpty() = isEmpty
    fun isFirstEmpty() = isFirstEmpty
}

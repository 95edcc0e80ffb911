package com.dranero.android.crs.common.extensions

/**
 * A screen flow's state as its view model posts it: loading (with the loader's visibility), a
 * success with its data, an error (a throwable, or a string resource with the message), or the
 * primary or secondary action of the flow.
 */
data class FlowState<D>(
    val status: Status,
    val data: D? = null,
    val error: Throwable? = null,
    val errorResource: Int = 0,
    val loadingVisibility: Int = 0
) {
    enum class Status { LOADING, SUCCESS, ERROR, FLOW_PRIMARY, FLOW_SECONDARY }
}

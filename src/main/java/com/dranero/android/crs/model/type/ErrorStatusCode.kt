package com.dranero.android.crs.model.type

/**
 * Codes that the support screens give a [com.dranero.android.crs.network.exception.ResponseError]
 * of their own: EMPTY (204, no content) when a list has nothing to show.
 */
enum class ErrorStatusCode(val code: Int) {
    EMPTY(204)
}

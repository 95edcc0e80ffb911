package com.dranero.android.crs.model.type

/**
 * A ticket's rating state as the support service sends it: READY, the ticket may be rated.
 */
enum class RatingStatus(val status: String) {
    READY("READY"),
}

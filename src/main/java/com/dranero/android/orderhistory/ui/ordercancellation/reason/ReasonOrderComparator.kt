package com.dranero.android.orderhistory.ui.ordercancellation.reason

import com.dranero.android.orderhistory.models.api.ReasonResponse

/**
 * Orders cancellation reasons by their [ReasonResponse.order] value when building the radio list.
 */
class ReasonOrderComparator : Comparator<ReasonResponse> {
    /**
     * Ascending, so lower order values come first; equal values compare as zero.
     */
    override fun compare(a: ReasonResponse, b: ReasonResponse): Int = compareValues(a.order, b.order)
}

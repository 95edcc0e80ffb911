package com.dranero.android.browsecommons.shared_components

import java.util.Locale

/**
 * Represents data needed for displaying discount cues.
 * 
 * This includes a start and finish discount amount and item quantity.
 */
data class DiscountCuesProps(
    val discountStart: Int?,
    val discountFinish: Int?,
    val quantity: Int,
    val locale: Locale,
    val showAbsoluteNumbers: Boolean = false,
    val showPricePerUnit: Boolean = false,
    val ranges: List<Range> = emptyList(),
) {

    /**
     * One discount tier: discountAmount paired with the step bounds stepStart and stepEnd, stored
     * as given with no ordering checks.
     */
    data class Range(
        val discountAmount: Double,
        val stepStart: Int,
        val stepEnd: Int,
    )
}

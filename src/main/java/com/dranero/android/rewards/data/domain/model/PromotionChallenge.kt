package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A SKU's promotion: one discount, or [ranges] of discounts by quantity. */
@Parcelize
data class PromotionChallenge(
    val pack: PromotionDataChallenge? = null,
    val container: PromotionDataChallenge? = null,
    val uom: PromotionDataChallenge? = null,
    val ranges: List<PromotionRangeChallenge>? = null
) : Parcelable {
    /** A discount that changes with the quantity bought. */
    fun isSteppedDiscount() = !ranges.isNullOrEmpty()
}

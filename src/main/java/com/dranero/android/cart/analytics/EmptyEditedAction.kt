/*
 * Reports an edit to an empty item's quantity on the Cart screen. It sends the new quantity as
 * quantity and the value passed as previousPosition as the original quantity.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.segment.generated.EmptyQuantityInteraction

import unnamed.TrackEventBuilder

@Suppress("MagicNumber")
internal class EmptyEditedAction(
    private val newQuantity: Int,
    private val previousPosition: Int,
    private val empty: EmptiesViewData.EmptyItemViewData?,
) : (TrackEventBuilder) -> Unit {
    /**
     * Both Int inputs widen to Long without loss. A null item gives a null empty name. Balance and
     * required counts are always null.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackEmptyQuantityInteraction(
            EmptyQuantityInteraction.Builder()
                .quantity(newQuantity.toLong())
                .originalQuantity(previousPosition.toLong())
                .emptyBalance(null)
                .emptyRequired(null)
                .emptyName(empty?.name)
                .screenName("Cart")
                .build(),
        )
    }
}

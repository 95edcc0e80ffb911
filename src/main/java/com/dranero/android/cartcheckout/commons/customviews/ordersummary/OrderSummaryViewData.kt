/*
 * Holds the order summary's display state: one ItemViewData per charge row plus an optional
 * PointsSummary, with every row starting as WaitingData until a DataReady replaces it.
 */
package com.dranero.android.cartcheckout.commons.customviews.ordersummary

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.AggregateAmountFields
import unnamed.PointsSummary

/**
 * As a data class, copy can swap a single row from WaitingData to DataReady while the other rows
 * keep their state.
 */
data class OrderSummaryViewData(
    val subtotal: ItemViewData = ItemViewData.WaitingData(),
    val overprice: ItemViewData = ItemViewData.WaitingData(),
    val tax: ItemViewData = ItemViewData.WaitingData(),
    val gst: ItemViewData = ItemViewData.WaitingData(),
    val qst: ItemViewData = ItemViewData.WaitingData(),
    val logisticCost: ItemViewData = ItemViewData.WaitingData(),
    val franchising: ItemViewData = ItemViewData.WaitingData(),
    val loanDeduction: ItemViewData = ItemViewData.WaitingData(),
    val deliveryFee: ItemViewData = ItemViewData.WaitingData(),
    val paymentMethodFee: ItemViewData = ItemViewData.WaitingData(),
    val deposit: ItemViewData = ItemViewData.WaitingData(),
    val discount: ItemViewData = ItemViewData.WaitingData(),
    val couponSavingsDiscount: ItemViewData = ItemViewData.WaitingData(),
    val total: ItemViewData = ItemViewData.WaitingData(),
    val summary: PointsSummary? = null
) {
    /**
     * value is null when no amount is known, and type is null unless a row supplies one.
     */
    sealed class ItemViewData(
        open val value: String?,
        open val type: AggregateAmountFields? = null
    ) {
        /**
         * Has no amount, so value and type are both null; as a plain class it is equal only to
         * itself, so two default summaries are not equal.
         */
        class WaitingData : ItemViewData(null)

        /**
         * Only value goes to the superclass constructor, but type is overridden here, so reading
         * type returns the one passed in.
         */
        data class DataReady(
            override val value: String?,
            override val type: AggregateAmountFields? = null
        ) : ItemViewData(value)
    }
}

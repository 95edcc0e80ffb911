/*
 * Builds label-and-amount text lines from an OrderSummaryViewData and passes them to the base
 * section's showLines, which clears the view and adds one TextView per line, so each call replaces
 * whatever the previous call showed.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData.ItemViewData
import com.dranero.android.checkout.R

/**
 * The order's amounts: each line whose value is ready, the total last.
 */
class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSectionView(context, attrs) {

    fun setViewData(orderSummaryViewData: OrderSummaryViewData, vendorId: String) {
        // Pairs run subtotal, tax, delivery fee, discount, deposit, total; any amount not in the
        // DataReady state is dropped, so with a pending tax five lines remain and total stays
        // last.
        val lines = with(orderSummaryViewData) {
            listOf(
                R.string.checkout_summary_subtotal to subtotal,
                R.string.checkout_summary_tax to tax,
                R.string.checkout_summary_delivery_fee to deliveryFee,
                R.string.checkout_summary_discount to discount,
                R.string.checkout_summary_deposit to deposit,
                R.string.checkout_summary_total to total
            )
        }.mapNotNull { (label, item) ->
            (item as? ItemViewData.DataReady)?.value?.let { "${context.getString(label)} $it" }
        }
        showLines(lines)
    }
}

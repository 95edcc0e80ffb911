/*
 * Works as a function over an Intent that fills in the extras for opening the support section for
 * one order: fragment key, order id, request type and entry point, plus the clear-task flag.
 */
package com.dranero.android.crs.navigation.customersupportsection

import android.content.Intent
import unnamed.ApiUrlProvider

// Fills the intent that opens the customer support section for an order.
internal class OpenTicketsForOrdersIntent(
    private val orderId: String,
    private val requestType: String,
    private val entryMethod: String
) : ((Intent) -> Unit) {
    override fun invoke(it: Intent) {
        // The dynamic-forms switch picks the fragment: key 4 when it is enabled, otherwise 1.
        if (ApiUrlProvider.isDynamicFormsEnabled()) {
            it.putExtra("fragment_key", 4)
        } else {
            it.putExtra("fragment_key", 1)
        }
        it.putExtra("order_id", orderId)
        it.putExtra("request_type", requestType)
        // The entryMethod value is stored under the "entry_point" key.
        it.putExtra("entry_point", entryMethod)
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}

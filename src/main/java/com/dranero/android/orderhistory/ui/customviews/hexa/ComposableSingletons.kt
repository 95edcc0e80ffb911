/*
 * Holds two composable lambdas that draw OrderItemCompose with the same fixed sample model,
 * differing only in whether the item is marked as the first in the list.
 */
package com.dranero.android.orderhistory.ui.customviews.hexa

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.ui.orderlist.viewholder.model.HexaOrderItemModel

/**
 * Preview content for [OrderItemCompose].
 */
internal object ComposableSingletons {
    /**
     * Draws the sample item as the first entry of the list.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        OrderItemCompose(
            model = HexaOrderItemModel(order, {}, "Monday, August 22", "Ordered on Saturday, Oct 5", "Order ID: #123456", "Seller: Acme", "$10.00"),
            isFirstItemInList = true,
        )
    }

    /**
     * Uses the same model as lambda-1, so any visible difference comes only from isFirstItemInList
     * being false.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        OrderItemCompose(
            model = HexaOrderItemModel(order, {}, "Monday, August 22", "Ordered on Saturday, Oct 5", "Order ID: #123456", "Seller: Acme", "$10.00"),
            isFirstItemInList = false,
        )
    }
}

package com.dranero.android.orderhistory.core.actions

/** What the order history opens outside itself: the Pix payment page of an order. */
interface OrderExternalActions {
    fun openPixOnlinePage(orderId: String?, reference: String?, total: Double?)
}

package com.dranero.android.orderhistory.models.orderlist

/**
 * A cell of the order list: an order, or a placeholder such as [OrderListNoOrder].
 */
abstract class OrderListCell

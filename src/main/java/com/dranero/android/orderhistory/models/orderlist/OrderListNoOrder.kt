package com.dranero.android.orderhistory.models.orderlist

/**
 * The cell shown in place of the orders when the account has none.
 */
class OrderListNoOrder : OrderListCell()

package com.dranero.android.crs.model.dynamicforms

/**
 * The orders of the order choice, in the service's order.
 */
class OrderList : ArrayList<Orders>()

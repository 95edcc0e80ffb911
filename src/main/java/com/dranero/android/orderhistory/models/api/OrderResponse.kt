package com.dranero.android.orderhistory.models.api

import com.dranero.android.orderhistory.models.orderlist.Order

/**
 * One order of the order service's answer, as the order rules read it.
 */
data class OrderResponse(val order: Order)

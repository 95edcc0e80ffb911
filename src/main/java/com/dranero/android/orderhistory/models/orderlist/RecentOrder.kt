package com.dranero.android.orderhistory.models.orderlist

import java.util.Date

/**
 * A recent order by the day it is delivered.
 */
data class RecentOrder(val deliveryDate: Date?)

package com.dranero.android.beesdatasource.datasource.deliverywindowsv2.repository

/**
 * The delivery windows of the current account.
 */
interface DeliveryWindowsV2Repository {
    /** The last date an order can be delivered on (ISO date), which stock is counted for. */
    suspend fun getLatestDeliveryDate(): String
}

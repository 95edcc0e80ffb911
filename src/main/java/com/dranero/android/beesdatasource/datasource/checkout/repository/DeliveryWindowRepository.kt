package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryWindow

/**
 * The windows the current account's orders can be delivered in.
 */
interface DeliveryWindowRepository {
    /** The account's windows with its own vendor. */
    suspend fun getDeliveryWindows(): List<DeliveryWindow>

    /** The account's delivery dates with a vendor (multi-contract), for an order of that total. */
    suspend fun getDeliveryDates(vendorId: String, totalExclCharges: Double?): List<DeliveryWindow>
}

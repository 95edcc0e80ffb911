package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDates
import com.dranero.android.sdk.commons.core.ApiResult

/**
 * Where and when an account can pick up its orders of a vendor.
 */
interface PickupDatesRepository {
    suspend fun getPickupDates(accountId: String, vendorId: String): ApiResult<PickupDates, Throwable>
}

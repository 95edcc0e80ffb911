package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount

/**
 * What checkout knows of the account it orders for.
 */
interface CheckoutRepository {
    suspend fun getCheckoutAccount(): CheckoutAccount
}

package com.dranero.android.beesdatasource.datasource.checkout.repository

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutRequestParams
import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestSameStoreParams
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

/**
 * What checkout knows of the account it orders for, and the order service.
 */
interface CheckoutRepository {
    suspend fun getCheckoutAccount(): CheckoutAccount

    /** Whether the current account must give a purchase-order number when ordering from the vendor. */
    fun getHasPONumberRequired(vendorId: String): Flow<Boolean>

    /** The checkout block of remote config. */
    fun getRemoteConfigs(): CheckoutConfigs

    /** Places an order of one cart; a refusal is a CheckoutError with the service's messages. */
    suspend fun postOrder(request: CheckoutRequestParams): ApiResult<OrderResponseParams, Throwable>

    /** Places an order of the current store's carts (multi-contract). */
    suspend fun postOrderSameStore(request: CheckoutRequestSameStoreParams): ApiResult<OrderResponseParams, Throwable>
}

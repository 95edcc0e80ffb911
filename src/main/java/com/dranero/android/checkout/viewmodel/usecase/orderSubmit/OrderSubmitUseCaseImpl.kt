/*
 * Submits a checkout order on the IO dispatcher and turns any thrown exception into a logged
 * failure result instead of letting it propagate. The single method passes its five arguments
 * straight to the provider API and returns that API's result unchanged when no exception is
 * thrown.
 */
package com.dranero.android.checkout.viewmodel.usecase.orderSubmit

import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.OrderSubmitUseCase
import unnamed.OrderSubmitProviderApi
import unnamed.CheckoutResult

class OrderSubmitUseCaseImpl(
    private val orderSubmitProviderApi: OrderSubmitProviderApi,
    private val sdkLogsDI: AppLogger,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
) : OrderSubmitUseCase {

    override suspend fun postCheckout(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethod: List<PaymentMethod>,
        pickupInfo: PickupInfo?,
        payWithPoints: Int?,
    ): CheckoutResult<OrderSubmitted> {
        // Switching to the dispatcher provider's io context lets callers on the main thread
        // suspend here without blocking it.
        return withContext(coroutineContextProvider.io()) {
            try {
                orderSubmitProviderApi.postCheckout(
                    orderInfo = orderInfo,
                    accountId = accountId,
                    paymentMethod = paymentMethod,
                    pickupInfo = pickupInfo,
                    payWithPoints = payWithPoints,
                )
            } catch (e: Exception) {
                sdkLogsDI.error("OrderSubmitInteractor", e.message, e)
                // The failure text falls back to a fixed message when the exception has none, so
                // the result always holds a string.
                CheckoutResult.Failure(e.message ?: "Something went wrong")
            }
        }
    }

    companion object
}

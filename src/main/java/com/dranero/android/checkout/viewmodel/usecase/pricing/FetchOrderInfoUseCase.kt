/*
 * Requests a pricing simulation for a cart and returns the priced order info as a success or
 * failure result. invoke switches to the IO dispatcher and builds a request body from the
 * payment-method parameters, the delivery or pickup details and, when multi-contract is off, any
 * previously saved empties. After pricing returns, the saved empties are replaced by those in the
 * response, again only when multi-contract is off. Any exception is logged and turned into a
 * failure carrying its message.
 */
package com.dranero.android.checkout.viewmodel.usecase.pricing

import com.dranero.android.beesdatasource.datasource.cart.model.request.Empties
import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.FetchPricingRequestBody
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.withContext
import unnamed.AnalyticsLogger
import unnamed.EmptiesRepository
import unnamed.PricingSimulationDataProvider
import unnamed.UseCaseResult

class FetchOrderInfoUseCase(
    private val pricingSimulationProvider: PricingSimulationDataProvider,
    private val sdkLogsDI: AnalyticsLogger,
    private val emptiesUseCase: EmptiesRepository,
    private val configurationUseCase: FetchConfigurationUseCase,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider
) {
    companion object

    /**
     * Returns null both when multi-contract is enabled and when the empties repository reports a
     * failure, so in either case the request carries no empties.
     */
    private suspend fun fetchEmptiesSavedData(): Empties? {
        if (configurationUseCase.fetchFeatureFlags(null).multiContractEnabled) {
            // Saved empties are not sent when multi-contract is enabled
            return null
        }
        return when (val result = emptiesUseCase()) {
            is UseCaseResult.Failure -> null
            is UseCaseResult.Success -> result.value
        }
    }

    /**
     * The feature flags are read twice: once while building the request and again before syncing
     * empties.
     */
    suspend operator fun invoke(
        cartId: String,
        deliveryWindowId: String,
        deliveryDate: String,
        couponCode: String,
        pickupInfo: PickupInfo? = null,
        paymentMethodParam: PaymentMethodFetchPricingParam
    ): UseCaseResult<OrderInfo> =
        withContext(coroutineContextProvider.io()) {
            try {
                // with(paymentMethodParam) supplies paymentMethod, previousPaymentMethod and
                // payWithPoints from the parameter object.
                val orderInfo = with(paymentMethodParam) {
                    pricingSimulationProvider.fetchPricing(
                        FetchPricingRequestBody(
                            paymentMethod = paymentMethod,
                            previousPaymentMethod = previousPaymentMethod,
                            deliveryDate = deliveryDate,
                            empties = fetchEmptiesSavedData(),
                            deliveryWindowId = deliveryWindowId,
                            cartId = cartId,
                            couponCode = couponCode,
                            delivery = buildDeliveryDto(
                                pickupInfo = pickupInfo,
                                deliveryDate = deliveryDate
                            ),
                            payWithPoints = payWithPoints
                        )
                    )
                }
                // Skipped under multi-contract, so the saved empties stay untouched, matching
                // fetchEmptiesSavedData.
                if (!configurationUseCase.fetchFeatureFlags(null).multiContractEnabled) {
                    syncNewlyEmptiesDataWithCart(orderInfo)
                }
                UseCaseResult.Success(orderInfo)
            } catch (ex: Exception) {
                // Exceptions from the pricing call, the flag lookup or the empties repository all
                // end up here.
                sdkLogsDI.logSdkError("PricingSimulationUseCase", ex)
                // A null exception message falls back to the fixed text.
                UseCaseResult.Failure(ex.message ?: "Something went wrong")
            }
        }

    /**
     * A null pickup and an empty pickup both give a STANDARD delivery on the requested date. Any
     * other pickup gives PICKUP with the pickup's own date, which may be null, and deliveryDate is
     * ignored.
     */
    private fun buildDeliveryDto(pickupInfo: PickupInfo?, deliveryDate: String): DeliveryDto =
        when {
            pickupInfo == null -> DeliveryDto(
                deliveryType = "STANDARD",
                deliveryDate = deliveryDate,
            )
            pickupInfo.isEmpty() -> DeliveryDto(
                deliveryType = "STANDARD",
                deliveryDate = deliveryDate,
            )
            else -> DeliveryDto(
                deliveryType = "PICKUP",
                deliveryDate = pickupInfo.pickupDate?.pickupDate,
            )
        }

    private suspend fun syncNewlyEmptiesDataWithCart(orderInfo: OrderInfo) {
        // Clearing first means a response without empties leaves nothing stored, rather than
        // keeping the earlier value.
        emptiesUseCase.clear()

        orderInfo.empties?.let {
            emptiesUseCase.persist(it)
        }
    }
}

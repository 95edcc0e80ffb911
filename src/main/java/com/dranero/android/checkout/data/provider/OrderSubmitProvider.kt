/*
 * Submits a checkout order and turns the outcome into a CheckoutResult. The multiContractEnabled
 * remote config chooses between a standard post and a same-store post. Both paths follow the same
 * order: pick one payment method through the selector, map the inputs into a request, post it
 * through the repository, then map a success response into OrderSubmitted or reduce a failure to
 * text, title and module strings. Remote configs are read again on every submission rather than
 * cached.
 */
package com.dranero.android.checkout.data.provider

import com.dranero.android.beesdatasource.datasource.checkout.mapper.CheckoutError
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitResponseParams
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.samestore.OrderSubmitResponseSameStoreParams
import com.dranero.android.sdk.commons.core.ApiResult
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.CheckoutResult
import unnamed.OrderRequestMapper
import unnamed.OrderSubmitProviderApi
import unnamed.OrderSubmittedMapper
import unnamed.PaymentMethodSelector

class OrderSubmitProvider(
    private val checkoutRepository: CheckoutRepository,
    private val checkoutRequestMapper: OrderRequestMapper,
    private val checkoutRequestSameStoreMapper: CheckoutRequestMapper,
    private val orderSubmittedMapper: OrderSubmittedMapper,
    private val checkoutResponseSameStoreMapper: CheckoutResponseSameStoreMapper,
    private val payWithPointsUseCase: PaymentMethodSelector,
) : OrderSubmitProviderApi {

    /**
     * Only the same-store path forwards payWithPoints, so the value is ignored whenever
     * multiContractEnabled is false.
     */
    override suspend fun postCheckout(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethod: List<PaymentMethod>,
        pickupInfo: PickupInfo?,
        payWithPoints: Int?
    ): CheckoutResult<OrderSubmitted> {
        // The config lookup sits outside the try blocks below, so an exception thrown here reaches
        // the caller instead of becoming a CheckoutResult.Failure.
        return if (!checkoutRepository.getRemoteConfigs().multiContractEnabled) {
            postOrder(orderInfo, accountId, paymentMethod, pickupInfo)
        } else {
            postOrderSameStore(orderInfo, accountId, paymentMethod, pickupInfo, payWithPoints)
        }
    }

    suspend fun postOrder(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethods: List<PaymentMethod>,
        pickupInfo: PickupInfo?
    ): CheckoutResult<OrderSubmitted> {
        // Only the selected method goes into the request, but the success mapper below receives
        // the full paymentMethods list.
        val toMap = payWithPointsUseCase.selectPaymentMethod(paymentMethods)
        val checkoutRequest =
            checkoutRequestMapper.map(CheckoutRequestInput(orderInfo, toMap, pickupInfo))
        // The selector and the request mapper run before this try, so their exceptions propagate;
        // only the repository call and the response mapping are caught.
        return try {
            // Only the first checkout error message is used. Its text, title and module each fall
            // back to an empty string, so an empty messages list yields Failure("", "", ""). Any
            // other error keeps just its throwable message, with an empty module.
            when (val result = checkoutRepository.postOrder(checkoutRequest)) {
                is ApiResult.Success -> CheckoutResult.Success(
                    orderSubmittedMapper.map(
                        OrderSubmitResponseParams(
                            result.success,
                            orderInfo,
                            paymentMethods,
                            accountId
                        )
                    )
                )
                is ApiResult.Failure -> when (val error = result.failure) {
                    is CheckoutError -> CheckoutResult.Failure(
                        error.checkoutErrorMessage.messages.firstOrNull()?.text ?: "",
                        error.checkoutErrorMessage.messages.firstOrNull()?.title ?: "",
                        error.checkoutErrorMessage.messages.firstOrNull()?.module ?: "",
                    )
                    else -> CheckoutResult.Failure(error.message ?: "", module = "")
                }
            }
        } catch (e: Exception) {
            // A null exception message is rendered by the string template as the word null.
            CheckoutResult.Failure("Something went wrong: ${e.message}")
        }
    }

    suspend fun postOrderSameStore(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethods: List<PaymentMethod>,
        pickupInfo: PickupInfo?,
        payWithPoints: Int?
    ): CheckoutResult<OrderSubmitted> {
        // The request keeps payWithPoints as usePoints, and it stays null when the caller passed
        // null.
        val selectedPaymentMethod = payWithPointsUseCase.selectPaymentMethod(paymentMethods)
        val checkoutRequestSameStore = checkoutRequestSameStoreMapper.map(
            CheckoutRequestInput(
                orderInfo = orderInfo,
                selectedPaymentMethod = selectedPaymentMethod,
                pickupInfo = pickupInfo,
                usePoints = payWithPoints
            )
        )
        return try {
            // Failures are reduced the same way as in postOrder, using orEmpty instead of the
            // elvis fallback, with the same empty-string results.
            when (val result = checkoutRepository.postOrderSameStore(checkoutRequestSameStore)) {
                is ApiResult.Success -> CheckoutResult.Success(
                    checkoutResponseSameStoreMapper.map(
                        OrderSubmitResponseSameStoreParams(
                            response = result.success,
                            orderInfo = orderInfo,
                            paymentMethods = paymentMethods,
                            accountId = accountId
                        )
                    )
                )
                is ApiResult.Failure -> when (val error = result.failure) {
                    is CheckoutError -> CheckoutResult.Failure(
                        error.checkoutErrorMessage.messages.firstOrNull()?.text.orEmpty(),
                        error.checkoutErrorMessage.messages.firstOrNull()?.title.orEmpty(),
                        error.checkoutErrorMessage.messages.firstOrNull()?.module.orEmpty(),
                    )
                    else -> CheckoutResult.Failure(error.message.orEmpty(), module = "")
                }
            }
        } catch (e: Exception) {
            // Like postOrder, this catch covers only the post and the response mapping, not the
            // request built above.
            CheckoutResult.Failure("Something went wrong: ${e.message}")
        }
    }
}

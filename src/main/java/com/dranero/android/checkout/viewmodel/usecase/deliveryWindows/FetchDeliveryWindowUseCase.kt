/*
 * Loads a vendor's delivery windows on the IO dispatcher, combines them with checkout feature
 * flags into a Delivery, and stores whether checkout may go ahead without a delivery date. Any
 * exception along the way is logged and turned into a Failure result instead of being thrown. A
 * separate helper narrows a window list to fee-free windows.
 */
package com.dranero.android.checkout.viewmodel.usecase.deliveryWindows

import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.Delivery
import com.dranero.android.checkout.entity.DeliveryWindow
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DeliveryWindowSource
import unnamed.UseCaseResult

class FetchDeliveryWindowUseCase(
    private val deliveryWindowsProvider: DeliveryWindowSource,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val configurationUseCase: FetchConfigurationUseCase,
    private val sdkLogsDI: AppLogger
) {

    suspend fun fetchDeliveryWindows(vendorId: String): UseCaseResult<Delivery> {
        return withContext(coroutineContextProvider.io()) {
            try {
                val checkoutConfig = configurationUseCase.fetchFeatureFlags()
                val deliveryList = deliveryWindowsProvider.fetchDeliveryWindows(vendorId)
                // The second argument is true only when the flag allows submitting without a date
                // and the source returned no windows; for example, the flag on with 0 windows
                // gives true, but the flag on with 3 windows gives false.
                val delivery = Delivery(
                    deliveryList,
                    checkoutConfig.submitOrderWithoutDeliveryDate && deliveryList.isEmpty(),
                    checkoutConfig.shouldPreSelectDeliveryDate
                )
                // Because && short-circuits, confirmProceedToCheckoutWithoutDate is only queried
                // when the screen opens without a date, and the stored value is reset to false
                // whenever that is not the case.
                val openScreenAndConfirmProceedToCheckoutWithoutDate =
                    delivery.openScreenWithoutDeliveryDate &&
                            configurationUseCase.confirmProceedToCheckoutWithoutDate(vendorId)
                configurationUseCase.setConfirmProceedToCheckoutWithoutDate(
                    openScreenAndConfirmProceedToCheckoutWithoutDate
                )
                UseCaseResult.Success(delivery)
            } catch (ex: Exception) {
                sdkLogsDI.error(TAG, ex.message, ex)
                UseCaseResult.Failure(ex.message ?: "Something went wrong")
            }
        }
    }

    fun filterDeliveryWindows(
        deliveryList: List<DeliveryWindow>,
        hasOnlyRedemption: Boolean?,
    ): List<DeliveryWindow> {
        // A null or false flag returns the list unchanged; true keeps only windows whose fee
        // equals exactly 0.0.
        return if (hasOnlyRedemption == true) {
            deliveryList.filter { deliveryWindow ->
                deliveryWindow.fee == 0.0
            }
        } else {
            deliveryList
        }
    }
}

private const val TAG = "FetchDeliveryWindowUseCase"

/*
 * Loads the seller's delivery windows on the IO dispatcher and maps each window to a
 * DeliverySelection inside a Success. Any exception is logged and becomes a Failure carrying its
 * message.
 */
package com.dranero.android.checkout.viewmodel.usecase.deliveryWindows

import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.DeliveryType
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DeliveryWindowSource
import unnamed.UseCaseResult

/**
 * The delivery date list's dates: the seller's delivery windows for the order, one selectable date a window.
 */
class FetchDeliveryDateListUseCase(
    private val deliveryWindowSource: DeliveryWindowSource,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val analyticsLogger: AppLogger
) {

    /**
     * Only config.vendorId is used.
     */
    suspend fun execute(config: DeliverySelectionConfig): UseCaseResult<List<DeliverySelection>> =
        withContext(coroutineContextProvider.io()) {
            try {
                val windows = deliveryWindowSource.fetchDeliveryWindows(config.vendorId)
                // Gives one selection per window, in order; no windows gives Success of an empty
                // list. A window type with no DeliveryType constant of exactly that name, such as
                // a lowercase spelling, falls back to REGULAR.
                UseCaseResult.Success(windows.map { window ->
                    DeliverySelection(
                        date = window.startDate,
                        type = DeliveryType.values().firstOrNull { it.name == window.type } ?: DeliveryType.REGULAR,
                        fee = window.fee,
                        amountLeftToAvoidFee = window.amountLeftToAvoidFee,
                        maximumOrderTotal = window.maximumOrderTotal,
                        deliveryWindowId = window.deliveryWindowId,
                        alternative = window.alternative
                    )
                })
            } catch (ex: Exception) {
                analyticsLogger.error(TAG, ex.message, ex)
                // A null message falls back to fixed text.
                UseCaseResult.Failure(ex.message ?: "Something went wrong")
            }
        }
}

/**
 * File-private tag for the error log.
 */
private const val TAG = "FetchDeliveryDateListUseCase"

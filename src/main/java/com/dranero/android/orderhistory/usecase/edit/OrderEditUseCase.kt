/*
 * Sends order edits to the order service and reports each outcome as a Result. Quantity edits and
 * delivery-date edits both go through the same service call, patchOrderQuantity. Each call takes
 * its country from the configured locale and its endpoint path from the configuration; the two
 * edits differ only in which request fields they fill. Any thrown exception, and any answer whose
 * response is not successful, ends as a failed Result instead of being thrown.
 */
package com.dranero.android.orderhistory.usecase.edit

import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.network.DeliveryDatesResponse
import com.dranero.android.orderhistory.network.OrderEditItem
import com.dranero.android.orderhistory.network.OrderEditRequest
import com.dranero.android.orderhistory.network.OrderEditService
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel

/**
 * An order's edits at the order service: its edited lines (each line's new quantity, none for a
 * line removed) or a new delivery date, and the dates it may be delivered on. Each fails when the
 * service refuses it.
 */
class OrderEditUseCase(
    private val orderEditService: OrderEditService,
    private val configuration: OrderHistoryConfiguration
) {
    suspend operator fun invoke(orderNumber: String, accountId: String, products: List<ProductsEditUiModel>): Result<Unit> =
        runCatching {
            val response = orderEditService.patchOrderQuantity(
                country = configuration.locale.country,
                endpointEditPatch = configuration.getEndpoints().endpointEditPatch,
                request = OrderEditRequest(
                    orderNumber = orderNumber,
                    accountId = accountId,
                    items = products.map { OrderEditItem(vendorItemId = it.itemVendorId, quantity = it.itemQuantity.toInt()) }
                )
            )
            // A non-successful answer throws an IllegalStateException inside runCatching, so
            // callers get a failure that carries the status code, e.g. 409 gives "edit refused:
            // 409".
            check(response.isSuccessful) { "edit refused: ${response.code()}" }
        }

    suspend fun getDeliveryDates(orderNumber: String, accountId: String): Result<DeliveryDatesResponse> =
        runCatching {
            // Unlike the two edits, the service's answer is returned as it is; only thrown errors
            // become failures.
            orderEditService.getDeliveryDates(
                country = configuration.locale.country,
                deliveryDates = configuration.getEndpoints().deliveryDates,
                accountId = accountId,
                orderNumber = orderNumber
            )
        }

    suspend fun editDeliveryDate(orderNumber: String, accountId: String, deliveryDate: String): Result<Unit> =
        runCatching {
            val response = orderEditService.patchOrderQuantity(
                country = configuration.locale.country,
                endpointEditPatch = configuration.getEndpoints().endpointEditPatch,
                request = OrderEditRequest(orderNumber = orderNumber, accountId = accountId, deliveryDate = deliveryDate)
            )
            check(response.isSuccessful) { "edit refused: ${response.code()}" }
        }
}

/*
 * Collects the ViewModel's intent stream, suspending while it does so. Each intent goes to
 * fragment navigation, the map or tracking helpers, or back into the ViewModel for reorder, alert
 * dismissal and retry.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

internal suspend fun OrderDetailsHexaFragment.collectIntents() {
    viewModel.intentEffect.collect { intent ->
        when (intent) {
            is OrderDetailsIntent.NavigateTo -> navigate(direction = intent.direction)
            is OrderDetailsIntent.Reorder -> viewModel.reorder(buttonLabel = intent.buttonLabel)
            is OrderDetailsIntent.OpenMap -> openMap(geoCoordinates = intent.geoCoordinates)
            is OrderDetailsIntent.SendOrderDetailsEvent -> sendDetailsViewedTracker(order = intent.order)
            OrderDetailsIntent.DismissPixAlert -> viewModel.dismissPixAlert()
            OrderDetailsIntent.Retry -> viewModel.retry()
            is OrderDetailsIntent.EditClick -> navigate(OrderDetailsDirections.EditProducts(intent.toProductsToEdit()))
        }
    }
}

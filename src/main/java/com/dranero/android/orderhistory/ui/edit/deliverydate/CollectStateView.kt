/*
 * Feeds view-model states to the fragment's state collector and suspends until cancelled.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

internal suspend fun DeliveryDateEditHexaFragment.collectStateView(): Nothing =
    viewModel.stateView.collect(DeliveryEditStateCollector(this))

/*
 * Feeds view effects to the fragment's effect collector and suspends until cancelled.
 */
package com.dranero.android.orderhistory.ui.edit.deliverydate

internal suspend fun DeliveryDateEditHexaFragment.collectViewEffects(): Nothing =
    viewModel.viewEffect.collect(ViewEffectCollector(this))

package com.dranero.android.orderhistory.ui.edit.deliverydate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs state and effect collection as two concurrent coroutines that last until the scope is
 * cancelled.
 */
internal fun CoroutineScope.observeDeliveryDateEdit(fragment: DeliveryDateEditHexaFragment) {
    launch { fragment.collectStateView() }
    launch { fragment.collectViewEffects() }
}

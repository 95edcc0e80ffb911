package com.dranero.android.checkout.viewmodel.state

import com.dranero.android.checkout.entity.PickupInfo

/**
 * The pickup part of the delivery section: whether the vendor allows pickup, the pickup chosen,
 * and how a choice is kept and read back.
 */
class PickupState {
    var pickupAllowed: Boolean = false
    var pickupInfo: PickupInfo? = null
    var onSavePickupInfo: (PickupInfo) -> Unit = {}
    var onGetPickupInfo: () -> PickupInfo? = { null }
}

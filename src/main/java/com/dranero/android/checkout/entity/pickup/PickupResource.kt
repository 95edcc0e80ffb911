package com.dranero.android.checkout.entity.pickup

/**
 * Where the pickup-date list stands: loading, loaded, or failed.
 */
sealed class PickupResource {
    object Loading : PickupResource()
    object Success : PickupResource()
    object Error : PickupResource()
}

package com.dranero.android.checkout.customview.hexaDsm

/**
 * The choice between picking the order up and having it delivered.
 */
class PickupOrDeliverySelector {
    companion object {
        enum class Choice { PICKUP, DELIVERY }
    }
}

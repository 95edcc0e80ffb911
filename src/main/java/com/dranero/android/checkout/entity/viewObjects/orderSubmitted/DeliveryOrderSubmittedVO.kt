package com.dranero.android.checkout.entity.viewObjects.orderSubmitted

import com.dranero.android.checkout.entity.PickupInfo

/** The submitted order's delivery: the pickup, or the expected date or range, and the 3 PM warning. */
data class DeliveryOrderSubmittedVO(
    val pickupInfo: PickupInfo?,
    val expectedDate: String?,
    val deliveryRange: String?,
    val isSubmittedOrderWithoutDeliveryDateEnabled: Boolean,
    val warning3PMMessage: String
)

package com.dranero.android.checkout.analytics.helpers

/** The checkout's buttons as its click events name them. */
enum class ButtonName(val value: String) {
    FREE_GOODS_EDIT("Edit Free Goods"),
    PAYMENT_METHOD_EDIT("Edit Payment Method"),
    DELIVERY_DATE_EDIT("Edit Delivery Date"),
    PICKUP_EDIT("Edit Pickup")
}

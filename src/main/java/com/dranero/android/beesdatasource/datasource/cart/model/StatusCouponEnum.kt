package com.dranero.android.beesdatasource.datasource.cart.model

/**
 * Whether the pricing service accepted a coupon code of the cart.
 */
enum class StatusCouponEnum {
    VALID,
    INVALID
}

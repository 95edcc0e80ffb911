/*
 * Wraps a coupon item and, when invoked, returns an UpdatePromoCodeStatus view effect that carries
 * that coupon item.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.CouponItem

internal class PromoCodeStatusEffect(
    private val couponItem: CouponItem
) : () -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewEffect {

    override fun invoke() = com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewEffect.UpdatePromoCodeStatus(
        couponItem = couponItem
    )

}

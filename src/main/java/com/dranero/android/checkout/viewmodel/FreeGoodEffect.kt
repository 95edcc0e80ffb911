/*
 * Wraps an order info and, each time it is invoked, builds a fresh OrderSubmitErrorFreeGood view
 * effect carrying that same order info.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderInfo

internal class FreeGoodEffect(
    private val orderInfo: OrderInfo
) : () -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewEffect {

    override fun invoke() =
        com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitErrorFreeGood(
            orderInfo = orderInfo
        )

}

package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.rewards.data.domain.model.Combo
import unnamed.mapCombosToRewards

internal suspend fun RewardsRepositoryImpl.addComboToCart(combo: Combo): Combo {

    // The combo is sent to the cart together with all of its variants
    val products = (combo.variants ?: emptyList()) + combo
    val cartId = getCartRewardService().insertRewardProducts(products.mapCombosToRewards())
    // The passed combo is changed in place, so the caller's object also carries the cart id.
    combo.cartId = cartId

    return combo
}

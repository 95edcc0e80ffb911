/*
 * Runs invokePopulateSkuTruckQuantity on a challenge's sku list and hands back that same challenge
 * instance.
 */
package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.rewards.data.domain.model.Challenge

internal suspend fun RewardsRepositoryImpl.getChallengeSkusQuantityFromCart(challenge: Challenge): Challenge {
    val skuList = challenge.skuList
    invokePopulateSkuTruckQuantity(skuList)
    return challenge
}

/*
 * Declares the contract for reading reward products out of the cart as a flow and writing reward
 * products into it, with writes reported as cart-and-item id pairs or a single cart id.
 * RewardProductType lets callers filter by reward kind, with each constant carrying the cart
 * ProductType it stands for.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import kotlinx.coroutines.flow.Flow

interface CartRewardService {

    data class RewardsCartResult(
        val cartId: String,
        val itemId: String
    )

    /**
     * Each constant wraps exactly one ProductType; implementations read the productType property
     * to turn a list of reward kinds into the cart types used for querying.
     */
    enum class RewardProductType(val productType: ProductType) {
        DT(productType = ProductType.COMBO_DT),
        DT_3P(productType = ProductType.COMBO_DT_3P),
        REGULAR(productType = ProductType.REGULAR),
        REDEEMABLE(productType = ProductType.REDEEMABLE)
    }

    fun fetchCombosReward(rewardProductTypes: List<RewardProductType>): Flow<List<RewardsProduct>>

    suspend fun insertProducts(combosReward: List<RewardsProduct>): List<RewardsCartResult>

    suspend fun insertRedeemProducts(combosReward: List<RewardsProduct>): List<RewardsCartResult>

    /**
     * Unlike the other insert methods, this reports one nullable cart id rather than a per-item
     * result list.
     */
    suspend fun insertRewardProducts(rewardsProduct: List<RewardsProduct>): String?

    suspend fun getRegularItemsById(ids: List<String>): List<CartItem>
}

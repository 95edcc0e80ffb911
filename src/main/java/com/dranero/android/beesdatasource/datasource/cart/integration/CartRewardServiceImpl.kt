/*
 * Implements the reward service by delegating to CartRepository and converting between
 * RewardsProduct and CartItem with extension mappers. fetchCombosReward maps reward kinds to
 * product types and converts every emission of the repository flow, while getRegularItemsById
 * takes only the first emission. The insert methods convert products to cart items, call insertAll
 * and flatten the returned carts into one result per item. The redeem variant also passes a fixed
 * list of product types to insertAll. The logger is used only by fetchCombosReward.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.cart.toListCartItem
import com.dranero.android.beesdatasource.datasource.cart.toRewardsProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class CartRewardServiceImpl(
    private val logger: CartLogger,
    private val cartRepository: CartRepository
) : CartRewardService {

    override fun fetchCombosReward(
        rewardProductTypes: List<CartRewardService.RewardProductType>
    ): Flow<List<RewardsProduct>> {
        logger.debugMethodCall(
            TAG,
            "fetchCombosReward",
            "Provided types: ${rewardProductTypes.map { it.name }}."
        )
        val productTypes = rewardProductTypes.map { it.productType }
        // The outer map is Flow.map, so the list conversion reruns on every emission from the
        // repository rather than once.
        return cartRepository.getCartItemsByType(productTypes).map { item ->
            item.map { combosReward -> combosReward.toRewardsProduct() }
        }
    }

    override suspend fun getRegularItemsById(ids: List<String>): List<CartItem> {
        // firstOrNull suspends until the first emission; if the flow completes without emitting,
        // an empty list is returned instead of null.
        return cartRepository.getCartItemsById(ids).firstOrNull() ?: emptyList()
    }

    override suspend fun insertProducts(
        combosReward: List<RewardsProduct>
    ): List<CartRewardService.RewardsCartResult> {
        val result = mutableListOf<CartRewardService.RewardsCartResult>()
        val productsCartItem = combosReward.toListCartItem()
        val cart = cartRepository.insertAll(productsCartItem)

        // A null insert response or null carts list leaves the result empty. Otherwise each item
        // yields one pair, so two carts with 2 and 1 items give 3 results, with each cart id
        // repeated per item.
        cart?.carts?.forEach {
            it.items.forEach { item ->
                result.add(
                    CartRewardService.RewardsCartResult(
                        cartId = it.id,
                        itemId = item.id
                    )
                )
            }
        }

        return result
    }

    override suspend fun insertRedeemProducts(
        combosReward: List<RewardsProduct>
    ): List<CartRewardService.RewardsCartResult> {
        val result = mutableListOf<CartRewardService.RewardsCartResult>()
        val productsCartItem = combosReward.toListCartItem()
        // Same flow as insertProducts except for this second argument, which lists COMBO_DT,
        // COMBO_DT_3P and REDEEMABLE but not REGULAR.
        val cart = cartRepository.insertAll(
            productsCartItem,
            listOf(
                ProductType.COMBO_DT,
                ProductType.COMBO_DT_3P,
                ProductType.REDEEMABLE
            )
        )

        cart?.carts?.forEach {
            it.items.forEach { item ->
                result.add(
                    CartRewardService.RewardsCartResult(
                        cartId = it.id,
                        itemId = item.id
                    )
                )
            }
        }

        return result
    }

    override suspend fun insertRewardProducts(rewardsProduct: List<RewardsProduct>): String? {
        val itemsToInsert = rewardsProduct.toListCartItem()
        // Only the first cart's id is returned; it is null when insertAll returns null, carts is
        // null, or the list is empty.
        return cartRepository.insertAll(itemsToInsert)?.carts?.firstOrNull()?.id
    }

    companion object {
        /**
         * Passed as the tag to the debug log call in fetchCombosReward.
         */
        private const val TAG = "CartRewardServiceImpl"
    }
}

package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.model.DealsProduct
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

import kotlinx.coroutines.flow.Flow

/**
 * Deals products are stored as cart items, so every operation maps a DealsType to its ProductType.
 */
interface CartDealsService {

    /**
     * Returns the deals products of the given types.
     *
     * @param dealsTypes specific Deals Types to be filtered.
     * @return [Flow] with [List] of [DealsProduct].
     */
    fun fetchDealsProducts(dealsTypes: List<DealsType>): Flow<List<DealsProduct>>

    /**
     * Inserts or updates a [dealsProduct] in Cart.
     *
     * @param dealsProduct the Deals Product provided.
     * @return String of the updated Cart_ID from the local Cart.
     */
    suspend fun insertOrUpdate(dealsProduct: DealsProduct): String

    /**
     * Inserts or updates all [dealsProducts] at once.
     *
     * @param dealsProducts List of [DealsProduct] to be inserted.
     */
    suspend fun insertOrUpdateAll(dealsProducts: List<DealsProduct>)

    /**
     * Removes a Deal Product based on the provided [id].
     *
     * @param id ProductID of the Deals Product.
     * @return String with the cart_id from the local Cart.
     */
    suspend fun removeDealsProduct(id: String, type: DealsType = DealsType.REGULAR): String

    /**
     * Each type carries the ProductType used to query and delete cart items; a new type needs a
     * matching ProductType.
     */
    enum class DealsType(val productType: ProductType) {
        REGULAR(ProductType.REGULAR),
        COMBO_DISCOUNT(ProductType.COMBO_DISCOUNT),
        COMBO_FREE_GOOD(ProductType.COMBO_FREE_GOOD)
    }
}

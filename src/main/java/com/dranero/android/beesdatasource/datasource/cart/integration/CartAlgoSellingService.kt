/*
 * Declares how algo-selling products are read as a stream and written or removed with suspend
 * calls. Each AlgoSellingType carries the ProductType used to pick matching cart entries.
 */
package com.dranero.android.beesdatasource.datasource.cart.integration

import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import kotlinx.coroutines.flow.Flow

interface CartAlgoSellingService {
    enum class AlgoSellingType(val productType: ProductType) {
        REGULAR(ProductType.REGULAR),
        COMBO_DISCOUNT(ProductType.COMBO_DISCOUNT),
        COMBO_FREE_GOOD(ProductType.COMBO_FREE_GOOD)
    }

    /**
     * The default passes every AlgoSellingType, so a caller that gives no argument gets all three
     * kinds.
     */
    fun fetchAlgoSellingProducts(
        algoSellingTypes: List<AlgoSellingType> = AlgoSellingType.values().toList()
    ): Flow<List<AlgoSellingProduct>>

    suspend fun insertOrUpdateAlgoSellingProducts(
        product: AlgoSellingProduct
    ): String?

    suspend fun insertOrUpdateAlgoSellingProductsAll(
        products: List<AlgoSellingProduct>
    ): String?

    suspend fun removeAlgoSellingProducts(
        productId: String
    )
}

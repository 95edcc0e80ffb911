package com.dranero.android.browsecommons.usecases.variants

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import unnamed.StockInfoUseCase

/**
 * The most that can be chosen of a product and of its other package (its first variant), for the
 * variant selector.
 */
class GetMaxQuantityForVariants(private val getStockInfoUseCase: StockInfoUseCase) {

    /**
     * The product's own maximum first, its variant's second; null when the product has no variant.
     * A product opened from another page ([redirected]) counts the same.
     */
    fun getMaxQuantities(product: Item, @Suppress("UNUSED_PARAMETER") redirected: Boolean): Pair<Int, Int>? {
        val variant = product.variants.firstOrNull() ?: return null
        val own = getStockInfoUseCase.getMaxQuantity(product.solutionType, product)
        val other = getStockInfoUseCase.getMaxQuantity(variant.solutionType, variant)
        return own to other
    }
}

package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * Last intermediate of [ProductDetailsViewModel.loadProductDetails]
 * Pairs the previous stage's [Triple] with a quantity [Int]
 */
internal class ProductDetailsViewModelLoadTripleStage {
    /**
     * Nothing is transformed; the collector reads the cart quantity back as value.second.
     */
    suspend operator fun invoke(
        triple: Triple<Pair<Item?, Exception?>, Int, Boolean>,
        cartQuantity: Int
    ): Pair<Triple<Pair<Item?, Exception?>, Int, Boolean>, Int> =
        triple to cartQuantity
}

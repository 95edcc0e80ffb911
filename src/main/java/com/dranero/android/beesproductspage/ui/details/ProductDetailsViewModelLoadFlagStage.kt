package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * Intermediate of [ProductDetailsViewModel.loadProductDetails]
 * Combines the previous stage's value with a flag [Boolean]
 */
internal class ProductDetailsViewModelLoadFlagStage {
    /**
     * Flattens the nested pair so the quantity and flag sit beside the item/exception pair, all
     * values unchanged.
     */
    suspend operator fun invoke(
        pair: Pair<Pair<Item?, Exception?>, Int>,
        marketPlaceFlag: Boolean
    ): Triple<Pair<Item?, Exception?>, Int, Boolean> = Triple(
        first = pair.first,
        second = pair.second,
        third = marketPlaceFlag
    )
}

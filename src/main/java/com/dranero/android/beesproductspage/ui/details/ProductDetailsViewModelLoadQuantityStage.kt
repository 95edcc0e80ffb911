package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * Intermediate of [ProductDetailsViewModel.loadProductDetails]
 * Emits the quantity [Int] to the selected quantity flow when it is not 0,
 * then pairs it with the previous stage's value
 */
internal class ProductDetailsViewModelLoadQuantityStage(
    private val model: ProductDetailsViewModel
) {
    /**
     * apply returns the same pair unchanged, so the result is the input pair with the quantity
     * attached.
     */
    suspend operator fun invoke(
        pair: Pair<Item?, Exception?>,
        quantity: Int
    ): Pair<Pair<Item?, Exception?>, Int> = pair.apply {
        // Zero is not emitted to the flow but is still passed on.
        if (quantity != 0) model.getSelectedQuantityFlowOf().emit(quantity)
    } to quantity
}

package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function that Handles errors from [ProductDetailsViewModel.loadProductDetails]
 * Marks error state [ProductDetailsViewModel.errorVisibleState] as true
 */
internal class ProductDetailsViewModelLoadErrorHandler(
    private val model: ProductDetailsViewModel
) {
    /**
     * Both arguments are ignored and nothing is emitted to the collector; the only effect is
     * raising the error flag.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Item?, Exception?>>,
        reason: Throwable
    ) = model.errorVisibleState.set(true)

}

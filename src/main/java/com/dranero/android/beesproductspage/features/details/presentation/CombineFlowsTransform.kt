/*
 * Merges an item, a quantity map keyed by string, a boolean and an int into one product-details
 * update. It reads vendor and view state from the shared compose object.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import unnamed.getQuantityOrZero

internal class CombineFlowsTransform(private val compose: ProductDetailsViewModelCompose) :
    suspend (Item, HashMap<String, Int>, Boolean, Int) -> Unit {
    override suspend fun invoke(p1: Item, p2: HashMap<String, Int>, p3: Boolean, p4: Int) {
        // This runs before the isEnabled read on the next line, which uses the same config object.
        compose.getVendorConfig().setVendorId(p1.vendorId)
        val isEnabled = compose.getVendorConfig().isEnabled()
        val quantity = p2.getQuantityOrZero(p1.cartId)
        // The cast throws ClassCastException if viewState holds anything other than a ViewState.
        val isVatLabel = (compose.viewState.value as ViewState).isVatLabelEnabled()
        compose.updateProductDetails(
            item = p1,
            kind = isEnabled,
            quantity = quantity,
            fromViewMore = p3,
            relatedItemTotal = p4,
            showVatLabel = isVatLabel
        )
    }
}

/*
 * Turns each CategoryViewEffect into a UI action on the fragment: render effects update the title
 * or show-all text, and navigation effects call productListener.
 */
package com.dranero.android.beesproductspage.ui.category

import android.content.Context
import com.dranero.android.beesproductspage.R

internal fun CategoryFragment.handleViewEffect(effect: CategoryViewEffect, context: Context) {
    // A null categoryName falls back to a localized label, browse_categories for subcategories and
    // browse_items for product lists, and both navigation calls pass null last.
    when (effect) {
        is CategoryViewEffect.RenderTitle -> setTitle(effect)
        is CategoryViewEffect.RenderShowAllView -> setTextForShowAllView(effect)
        is CategoryViewEffect.NavigateToSubcategories ->
            productListener.navigateToSubcategories(
                effect.categoryName ?: context.getString(R.string.browse_categories),
                effect.categoryId,
                effect.storeId,
                effect.categoryLevel,
                tileName = effect.tileName,
                referrer = effect.referrer,
                null,
            )
        is CategoryViewEffect.NavigateToProductList ->
            productListener.navigateToProductList(
                effect.categoryName ?: context.getString(R.string.browse_items),
                effect.categoryId,
                effect.storeId,
                null
            )
    }
}

/*
 * Turns a category tile click into a call on the home fragment, passing the clicked item and its
 * position.
 */
package com.dranero.android.beeshome.ui.fragments

import unnamed.CatalogItem

internal class CategoryTileClickReference(private val receiver: Any): (CatalogItem, Int) -> Unit {
    override fun invoke(category: CatalogItem, position: Int) {
        (receiver as HomeFragment).onCategoryTileClicked(category, position)
    }
}

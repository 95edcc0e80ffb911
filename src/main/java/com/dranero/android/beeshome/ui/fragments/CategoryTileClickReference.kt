package com.dranero.android.beeshome.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CatalogItem

private class CategoryTileClickReference(containingClass: Any): FunctionReferenceImpl(2, containingClass, HomeFragment::class.java, "onCategoryTileClicked", "onCategoryTileClicked(Lcom/dranero/android/browsedomain/bff/model/Category;I)V", 0), (CatalogItem, Int) -> Unit {
    /**
     * Both arguments go to onCategoryTileClicked on the receiver, which must be a HomeFragment or
     * the cast throws.
     */
    override fun invoke(category: CatalogItem, position: Int) {
        (receiver as HomeFragment).onCategoryTileClicked(category, position)
    }
}

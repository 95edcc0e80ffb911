package com.dranero.android.beesproductspage.ui.category

/**
 * Why a category page has nothing to list.
 */
sealed class CategoryException(message: String) : Exception(message) {
    /** The category has no sub-categories to show. */
    object EmptySubcategoriesException : CategoryException("The category has no sub-categories")
}

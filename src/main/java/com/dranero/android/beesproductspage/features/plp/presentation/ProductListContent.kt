package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.compose.runtime.Composable

/**
 * Composable body for the fragment's view. It renders ProductListScreen.
 */
private class ProductListContent(private val fragment: ProductListPageFragment) {
    @Composable
    operator fun invoke() {
        fragment.ProductListScreen()
    }

}

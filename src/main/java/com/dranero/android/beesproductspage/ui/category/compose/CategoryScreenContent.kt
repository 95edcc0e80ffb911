/*
 * Wraps the fragment's CategoryScreen composable so it can be passed around as a composable
 * content object.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import androidx.compose.runtime.Composable

/**
 * Lambda to render CategoryScreen content
 */
internal class CategoryScreenContent(
    private val fragment: CategoryFragmentCompose
) {
    @Composable
    operator fun invoke() {
            fragment.CategoryScreen()
    }
}

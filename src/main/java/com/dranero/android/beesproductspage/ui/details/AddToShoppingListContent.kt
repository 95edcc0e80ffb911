package com.dranero.android.beesproductspage.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable body that draws the add-to-shopping-list content with the default Modifier.
 */
internal class AddToShoppingListContent(private val addToShoppingList: @Composable (Modifier) -> Unit) {

    @Composable
    operator fun invoke() {
        addToShoppingList(Modifier)
    }
}

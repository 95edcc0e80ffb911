package com.dranero.android.sdk.actions.modules.shoppinglist

import androidx.compose.runtime.Composable
import unnamed.ContentSlot
import unnamed.ShoppingListItemRenderer

/**
 * The shopping list's slot in the home: its entry-point card, drawn by the shopping list's
 * renderer (which decides whether the feature is on).
 */
internal class ShoppingListHomeListenerImpl(
    private val shoppingListItemRenderer: ShoppingListItemRenderer,
) : ContentSlot {

    @Composable
    override fun content() {
        shoppingListItemRenderer.GetEntryPoint()
    }
}

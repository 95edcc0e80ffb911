/*
 * Composable hooks: a nullable, Modifier-taking add-to-list composable for each item id, plus an
 * entry point composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ShoppingListItemRenderer {

    fun getAddToShoppingList(shoppingListItemId: String): (@Composable (Modifier) -> Unit)?

    @Composable
    fun GetEntryPoint()
}

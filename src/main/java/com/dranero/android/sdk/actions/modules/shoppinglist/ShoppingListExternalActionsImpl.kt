/*
 * Supplies shopping list UI pieces to other screens, gated on the remote config flag.
 * GetEntryPoint draws the entry point composable inline. getAddToShoppingList returns a composable
 * lambda that the caller runs later with its own Modifier. The two methods read the flag at
 * different moments.
 */
package com.dranero.android.sdk.actions.modules.shoppinglist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListFirebaseRemoteConfigProvider
import com.dranero.android.shoppinglist.ui.presentation.components.entrypoint.EntryPoint
import com.dranero.android.shoppinglist.ui.presentation.components.productdetailspage.AddToShoppingList
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.AddToShoppingListViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.EntryPointViewModel
import unnamed.AddToShoppingListParams
import unnamed.EntryPointProps
import unnamed.ProductNavigator
import unnamed.ShoppingListItemRenderer

/**
 * The ProductNavigator becomes the EntryPoint's actions, and each composable gets its own injected
 * view model.
 */
class ShoppingListExternalActionsImpl(
    private val shoppingListActions: ProductNavigator,
    private val shoppingListFirebaseRemoteConfigProvider: ShoppingListFirebaseRemoteConfigProvider,
    private val entryPointViewModel: EntryPointViewModel,
    private val addToShoppingListViewModel: AddToShoppingListViewModel,
) : ShoppingListItemRenderer {

    @Composable
    override fun GetEntryPoint() {
        // Read on each composition, so a flag change takes effect on the next recomposition; when
        // disabled, nothing is emitted.
        if (shoppingListFirebaseRemoteConfigProvider.isEnabled()) {
            EntryPoint(
                modifier = Modifier,
                actions = shoppingListActions,
                props = EntryPointProps(),
                viewModel = entryPointViewModel
            )
        }
    }

    /**
     * The flag is read once, when this method is called, not when the lambda is composed later.
     * With the flag off, the caller gets null and has nothing to draw.
     */
    override fun getAddToShoppingList(shoppingListItemId: String): (@Composable (Modifier) -> Unit)? {
        return if (shoppingListFirebaseRemoteConfigProvider.isEnabled()) {
            { modifier ->
                AddToShoppingList(
                    modifier = modifier,
                    props = AddToShoppingListParams(productId = shoppingListItemId),
                    viewModel = addToShoppingListViewModel
                )
            }
        } else null
    }
}

/*
 * Compose entry point for the shopping list fragment. It keeps one nav controller and pairs it
 * with the fragment's navigator in Actions. It passes both, with the fragment's two view models,
 * to a full-size ShoppingListNavHost.
 */
package com.dranero.android.shoppinglist.ui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import unnamed.ShoppingListViewModels

internal class ShoppingListFragmentContent(val fragment: ShoppingListFragment) {
    @Composable
    fun invoke() {
        val controller = rememberNavController()
        // Actions are rebuilt only when the nav controller changes.
        val actions = remember(controller) {
            Actions(controller, fragment.shoppingListActions)
        }

        ShoppingListNavHost(
            modifier = Modifier.fillMaxSize(),
            navController = controller,
            actions = actions,
            viewModels = ShoppingListViewModels(
                shoppingListEditViewModel = fragment.shoppingListEditViewModel,
                shoppingListProductViewModel = fragment.shoppingListProductViewModel
            )
        )
    }
}

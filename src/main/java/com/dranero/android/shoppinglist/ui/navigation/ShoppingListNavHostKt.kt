/*
 * Builds the navigation graph with two string-keyed destinations and opens on the shopping list
 * screen. Each destination turns fields of the passed Actions into the callbacks its screen
 * expects, and hands over state and handlers taken from the passed view models. This host passes
 * navController only to NavHost and never navigates itself, so moving between screens relies on
 * the Actions callbacks. Routes are plain string literals, so any navigation call must use exactly
 * these strings.
 */
package com.dranero.android.shoppinglist.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.dranero.android.shoppinglist.ui.presentation.components.editscreen.ShoppingListEditScreen
import com.dranero.android.shoppinglist.ui.presentation.components.listscreen.ShoppingListScreen

import unnamed.ShoppingListEditScreenActions
import unnamed.ShoppingListScreenActions
import unnamed.ShoppingListScreenEvents
import unnamed.ShoppingListViewModels

/**
 * The same modifier goes to whichever screen is currently shown; NavHost itself gets none.
 */
@Composable
fun ShoppingListNavHost(
    modifier: Modifier,
    navController: NavHostController,
    actions: Actions,
    viewModels: ShoppingListViewModels,
) {
    // startDestination must match one of the routes registered below.
    NavHost(
        navController = navController,
        startDestination = "shopping_list_screen",
    ) {
        composable(route = "shopping_list_screen") {
            // collectAsState subscribes to uiState, so this screen recomposes whenever the view
            // model emits a new state. The event lambdas map onto differently named view model
            // methods. For example, onQuantityChangedEvent goes to onProductSelectionEvent.
            ShoppingListScreen(
                modifier = modifier,
                actions = ShoppingListScreenActions(
                    navigateBack = actions.navigateBack,
                    navigateToEditScreen = actions.navigateToShoppingListEditScreen,
                    openSearch = actions.openSearch,
                    openCatalog = actions.openCatalog,
                    openProductDetailsPage = actions.openProductDetailsPage
                ),
                viewState = viewModels.shoppingListProductViewModel.uiState.collectAsState().value,
                onScreenEvents = ShoppingListScreenEvents(
                    onEvent = { event ->
                        viewModels.shoppingListProductViewModel.onEvent(event)
                    },
                    onQuantitySetupEvent = { event ->
                        viewModels.shoppingListProductViewModel.onQuantityEvent(event)
                    },
                    onQuantityValueEvent = { event ->
                        viewModels.shoppingListProductViewModel.getAddQuantifierProps(event)
                    },
                    onQuantityChangedEvent = { event ->
                        viewModels.shoppingListProductViewModel.onProductSelectionEvent(event)
                    }
                )
            )
        }
        // Unlike the list route, the edit screen receives the whole view model rather than
        // collected state and event lambdas. Its back action is popBackStack, whereas the list
        // screen's back action is navigateBack.
        composable(route = "shopping_list_edit_screen") {
            ShoppingListEditScreen(
                modifier = modifier,
                actions = ShoppingListEditScreenActions(
                    onNavigateBack = actions.popBackStack,
                    onNavigateToShoppingList = actions.navigateToShoppingListScreen
                ),
                viewModel = viewModels.shoppingListEditViewModel
            )
        }
    }
}

package com.dranero.android.shoppinglist.ui.navigation

import androidx.navigation.NavHostController
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import unnamed.ProductNavigator

class Actions(
    navController: NavHostController,
    shoppingListActions: ProductNavigator
) {

    /**
     * Leaves through the hosting ProductNavigator, while popBackStack only pops a destination
     * inside this local nav graph.
     */
    val navigateBack: () -> Unit = {
        shoppingListActions.navigateBack()
    }
    val popBackStack: () -> Unit = {
        navController.popBackStack()
    }
    /**
     * Navigating to a route that the nav host never registered throws IllegalArgumentException.
     * The list screen comes back new, in place of the screens above its earlier copy.
     */
    val navigateToShoppingListScreen: () -> Unit = {
        navController.navigate("shopping_list_screen") { popUpTo("shopping_list_screen") { inclusive = true } }
    }
    val navigateToShoppingListEditScreen: () -> Unit = {
        navController.navigate("shopping_list_edit_screen")
    }
    val openSearch: (String) -> Unit = { searchTerm ->
        shoppingListActions.navigateToCategory(searchTerm)
    }
    val openCatalog: () -> Unit = {
        shoppingListActions.navigateToHome()
    }
    val openProductDetailsPage: (ProductDetailsParameters) -> Unit = { parameters ->
        shoppingListActions.navigateToProductDetails(parameters)
    }
}

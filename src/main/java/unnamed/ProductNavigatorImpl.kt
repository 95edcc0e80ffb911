package unnamed

import androidx.navigation.NavController
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

/**
 * The shopping list's way out to the app: product details, the product search and the home
 * through the base app actions; the list itself (from the home's entry card) and back on the main
 * navigation controller.
 */
class ProductNavigatorImpl(
    private val navController: NavController,
    private val baseAppActions: BaseAppActions
) : ProductNavigator {

    override fun navigateToProductDetails(productViewParameters: ProductDetailsParameters) {
        baseAppActions.openProductDetails(productViewParameters)
    }

    /** The home's entry card (its only caller) opens the shopping list itself. */
    override fun navigateToCart() {
        navController.navigate(AppNavigationActions.actionOpenShoppingList())
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    /** The list's "Search products" (its only caller, naming the list's screen): the product search. */
    override fun navigateToCategory(categoryId: String) {
        baseAppActions.openSearch(referrerScreen = categoryId)
    }

    override fun navigateToHome() {
        baseAppActions.openMainScreen()
    }
}

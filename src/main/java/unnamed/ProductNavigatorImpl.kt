package unnamed

import androidx.navigation.NavController
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

/**
 * The shopping list's way out to the app: product details, a category's products and the home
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

    override fun navigateToCategory(categoryId: String) {
        baseAppActions.openCategoryProducts("", categoryId, null, null, null, null, null)
    }

    override fun navigateToHome() {
        baseAppActions.openMainScreen()
    }
}

package unnamed

import com.dranero.android.browsecommons.model.ProductDetailsParameters

/**
 * Where the shopping list screen leads: back out of the list, its edit screen, a search or the
 * catalogue (the empty list's and the menu's ways on), a product's page.
 */
data class ShoppingListScreenActions(
    val navigateBack: () -> Unit,
    val navigateToEditScreen: () -> Unit,
    val openSearch: (String) -> Unit,
    val openCatalog: () -> Unit,
    val openProductDetailsPage: (ProductDetailsParameters) -> Unit,
)

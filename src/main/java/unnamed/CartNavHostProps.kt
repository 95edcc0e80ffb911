package unnamed

import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel

/**
 * Bundles the view models and currency formatter the cart navigation host needs; equality compares
 * all three.
 */
data class CartNavHostProps(
    val overviewViewModel: OverviewComposeViewModel,
    val forgottenItemsRecommendation: CartRecommender,
    val cartViewModel: CartComposeViewModel,
    val localeFormatter: CurrencyFormatter
)

package unnamed

import com.dranero.android.cart.components.external.experiment.viewmodel.ForgottenItemsViewModel
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel

/**
 * Bundles the view models and currency formatter the cart navigation host needs; equality compares
 * all five.
 */
data class CartNavHostProps(
    val overviewViewModel: OverviewComposeViewModel,
    val forgottenViewModel: ForgottenItemsViewModel,
    val forgottenItemsRecommendation: ForgottenItemsRecommendation,
    val cartViewModel: CartComposeViewModel,
    val localeFormatter: CurrencyFormatter
)

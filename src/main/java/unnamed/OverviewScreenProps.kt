/*
 * Groups a view model, a header text and a currency formatter into one value.
 */
package unnamed

import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel

data class OverviewScreenProps(
    val viewModel: OverviewComposeViewModel,
    val headerText: String,
    val localeFormatter: CurrencyFormatter
)

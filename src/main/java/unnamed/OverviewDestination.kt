package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranero.android.cart.R

/**
 * The cart host's first destination: the overview of the sellers' carts.
 */
object OverviewDestination {
    val route = "overview"

    @Composable
    fun headerText(): String = stringResource(id = R.string.cart_overview_title)
}

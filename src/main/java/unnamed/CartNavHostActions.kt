/*
 * Groups the cart nav controller and cart actions; the start destination defaults to the overview
 * route.
 */
package unnamed

import androidx.navigation.NavHostController

data class CartNavHostActions(
    val navController: NavHostController,
    val cartNavigation: CartViewModelActions,
    val startDestination: String = OverviewDestination.route,
)

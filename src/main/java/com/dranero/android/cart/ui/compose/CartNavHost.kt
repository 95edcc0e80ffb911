/*
 * Hosts the cart flow's two screens, an overview and a cart, in one navigation graph driven by the
 * NavHostController and start destination from the actions. The cart route carries a cart id,
 * vendor id and seller count, which navigateToCart writes into the path and the cart destination
 * reads back from its arguments. Each screen gets its view model and locale formatter from the
 * props, plus callbacks. Callbacks that move between the two screens use the controller directly,
 * while the rest go to the cartNavigation handler. Seller and product clicks run inside one
 * coroutine scope shared by the whole host.
 */
package com.dranero.android.cart.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.cart.ui.compose.cart.CartScreen
import com.dranero.android.cart.ui.compose.overview.OverviewScreen
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import kotlinx.coroutines.launch
import unnamed.CartNavCallbacks
import unnamed.CartNavHostActions
import unnamed.CartNavHostProps
import unnamed.CartScreenActions
import unnamed.CartScreenProps
import unnamed.OverviewDestination
import unnamed.OverviewScreenActions
import unnamed.OverviewScreenProps

@Composable
fun CartNavHost(
    modifier: Modifier = Modifier,
    props: CartNavHostProps,
    actions: CartNavHostActions
) {
    // The scope is remembered for this composable's lifetime, so work launched from click
    // callbacks is cancelled when CartNavHost leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The start destination is whatever route the caller supplies, so the graph can open on either
    // the overview or the cart.
    NavHost(
        navController = actions.navController,
        startDestination = actions.startDestination,
        modifier = modifier,
    ) {

        composable(OverviewDestination.route) {
            actions.navController.currentDestination?.route

            OverviewScreen(
                props = OverviewScreenProps(
                    viewModel = props.overviewViewModel,
                    headerText = OverviewDestination.headerText(),
                    localeFormatter = props.localeFormatter
                ),
                actions =
                OverviewScreenActions(
                    selectorContainerClickListener = { actions.cartNavigation.openPoCTray() },
                    backButtonClickListener = { actions.cartNavigation.onBackClick() },
                    proceedToCart = { cartId, vendorId, sellerQuantity ->
                        actions.navController.navigateToCart(cartId, vendorId, sellerQuantity)
                    },
                    onSellerClick = { seller ->
                        coroutineScope.launch {
                            // Only the seller's vendorId is passed on to the handler.
                            actions.cartNavigation.onSellerClick(seller.vendorId)
                        }
                    },
                ),
            )
        }

        composable(
            route = Cart.routePattern,
            arguments = Cart.arguments,
        ) { navBackStackEntry ->
            val cartId = navBackStackEntry.arguments?.getString("cartId") ?: ""
            // If the arguments bundle is null, the ids fall back to empty strings and the seller
            // count to zero, so CartScreen always receives non-null values.
            val vendorId = navBackStackEntry.arguments?.getString("vendorId") ?: ""
            val sellerQuantity = navBackStackEntry.arguments?.getInt("sellerQuantity") ?: 0

            // Back-to-overview and navigateUp stay within this graph through the controller, while
            // cart, product, close, account and seller actions are handed to cartNavigation.
            CartScreen(
                props = CartScreenProps(
                    cartViewModel = props.cartViewModel,
                    headerText = Cart.headerText(),
                    cartId = cartId,
                    vendorId = vendorId,
                    sellerQuantity = sellerQuantity,
                    forgottenItemsRecommendation = props.forgottenItemsRecommendation,
                    localeFormatter = props.localeFormatter
                ),
                actions = CartScreenActions(
                    selectorContainerClickListener = { actions.cartNavigation.openPoCTray() },
                    cartNavigationListener = object : CartNavCallbacks {
                        override fun onCartClick(cartId: String, vendorId: String) {
                            actions.cartNavigation.onCartClick(cartId, vendorId)
                        }

                        override fun onBackToOverview() {
                            actions.navController.goBackToOverview()
                        }

                        override fun onProductClick(id: String, position: Int, type: ProductType) {
                            coroutineScope.launch {
                                // Only ProductType.REGULAR goes to onRegularProductClick; every
                                // other type, present or future, goes to onOtherProductClick.
                                if (type == ProductType.REGULAR) {
                                    actions.cartNavigation.onRegularProductClick(id, position)
                                } else {
                                    actions.cartNavigation.onOtherProductClick(id, position)
                                }
                            }
                        }

                        override fun onCloseCart() {
                            actions.cartNavigation.onCloseCart()
                        }

                        override fun onAccountNavigate(accountNavigateEnum: AccountNavigateEnum) {
                            actions.cartNavigation.onAccountNavigate(accountNavigateEnum)
                        }

                        override fun onSellerClick(vendorId: String) {
                            coroutineScope.launch {
                                actions.cartNavigation.onSellerClick(vendorId)
                            }
                        }

                        override fun navigateUp() {
                            actions.navController.navigateUp()
                        }
                    }
                )
            )
        }
    }
}

private fun NavHostController.goBackToOverview() {
    // This pops every entry up to and including the cart pattern before pushing the overview. For
    // example, after a single-seller navigateToCart the stack holds only the cart, so this call
    // leaves just the new overview entry.
    this.navigate(OverviewDestination.route) {
        popUpTo(Cart.routePattern) { inclusive = true }
    }
}

private fun NavHostController.navigateToCart(
    cartId: String,
    vendorId: String,
    sellerQuantity: Int
) {
    // For cartId c1, vendorId v9 and sellerQuantity 3 the path is Cart.route followed by /c1/v9/3,
    // which Cart.routePattern must match for the cart destination to read the values back. With
    // two or more sellers nothing is popped, so going back returns to the overview.
    this.navigate(
        route = "${Cart.route}/${cartId}/${vendorId}/${sellerQuantity}",
    ) {
        // With a single seller the overview is skipped, so it is removed from the back stack
        if (sellerQuantity == 1) {
            popUpTo(OverviewDestination.route) { inclusive = true }
        }
    }
}

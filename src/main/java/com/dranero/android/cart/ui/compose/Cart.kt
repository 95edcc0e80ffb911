/*
 * Defines the cart destination's route, its argument pattern and typed arguments, plus a localized
 * header text.
 */
package com.dranero.android.cart.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.dranero.android.cart.R

object Cart {
    val route = "cart"
    /**
     * The path segments fill cartId, vendorId and sellerQuantity, in this order.
     */
    val routePattern = "$route/{cartId}/{vendorId}/{sellerQuantity}"

    /**
     * sellerQuantity is parsed as an Int, and the other two stay strings.
     */
    val arguments = listOf(
        navArgument("cartId") { type = NavType.StringType },
        navArgument("vendorId") { type = NavType.StringType },
        navArgument("sellerQuantity") { type = NavType.IntType }
    )

    @Composable
    fun headerText(): String = stringResource(id = R.string.condition_status_cart_title)
}

package com.dranero.android.checkout.core.di

import androidx.navigation.NavController
import unnamed.OrderFlowNavigator
import unnamed.OrderFlowNavigatorApi
import unnamed.u97

internal val CheckoutDINavigationModule: u97.() -> Unit = {
    // The NavController is handed in as the first definition parameter
    factory<OrderFlowNavigatorApi> { (navController: NavController) -> OrderFlowNavigator(navController) }
}

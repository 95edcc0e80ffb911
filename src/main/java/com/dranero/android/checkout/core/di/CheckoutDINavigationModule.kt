package com.dranero.android.checkout.core.di

import androidx.navigation.NavController
import com.dranero.android.checkout.core.CheckoutNavigator as OrderFlowNavigator
import unnamed.CheckoutNavigation as OrderFlowNavigatorApi
import org.koin.core.module.Module

internal val CheckoutDINavigationModule: Module.() -> Unit = {
    // The NavController is handed in as the first definition parameter
    factory<OrderFlowNavigatorApi> { (navController: NavController) -> OrderFlowNavigator(navController) }
}

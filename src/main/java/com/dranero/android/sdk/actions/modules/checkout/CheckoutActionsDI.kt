/*
 * Combines a local Koin module that registers payment navigation actions with the checkout and
 * payment-selection feature modules into one list, which getModules returns.
 */
package com.dranero.android.sdk.actions.modules.checkout

import androidx.navigation.NavController
import com.dranero.android.checkout.core.di.CheckoutDI
import com.dranero.android.checkout.paymentselection.infrastructure.PaymentSelectionDI
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.NavigationPaymentActions
import unnamed.PaymentNavigationActions

object CheckoutActionsDI {

    private val modules: List<Module> = module {
        // A new instance is built on each resolution. The NavController must be passed as a Koin
        // parameter, and the other three arguments are resolved from the loaded modules.
        factory<PaymentNavigationActions> { (navController: NavController) ->
            NavigationPaymentActions(
                navController,
                get(),
                get(),
                get()
            )
        }
    }.plus(CheckoutDI.allModules).plus(PaymentSelectionDI.allModules)

    fun getModules(): List<Module> = modules
}

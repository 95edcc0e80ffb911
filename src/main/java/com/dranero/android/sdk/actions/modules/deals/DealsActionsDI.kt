/*
 * Registers deals, product and deals-listener actions as Koin factories, so each lookup builds a
 * new object, and appends the app's shared modules to the returned list.
 */
package com.dranero.android.sdk.actions.modules.deals

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AppModules
import unnamed.DealsActions
import unnamed.DealsActionsImpl
import unnamed.DealsActionsListener
import unnamed.ProductActions
import unnamed.ProductActionsDelegate

object DealsActionsDI {

    private val modules: List<Module> = module {
        factory<DealsActions> {
            DealsActionsImpl(get())
        }
        factory<ProductActions> {
            ProductActionsDelegate(get())
        }
        // Takes a view model, a DealsActions and a repository, which are resolved by type in
        // constructor order.
        factory<DealsActionsListener> {
            DealsActionsListenerImpl(get(), get(), get())
        }
    }
        .plus(
            AppModules.modules
        )

    fun getModules(): List<Module> = modules
}

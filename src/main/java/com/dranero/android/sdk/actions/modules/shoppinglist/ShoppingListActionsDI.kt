/*
 * Declares the Koin bindings for the shopping list navigation and rendering contracts, then merges
 * them with ShoppingListDI's own modules. Each binding is a factory, so each lookup builds a new
 * instance.
 */
package com.dranero.android.sdk.actions.modules.shoppinglist

import androidx.navigation.NavController
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shoppinglist.ui.di.ShoppingListDI
import org.koin.dsl.module
import unnamed.ContentSlot
import unnamed.ProductNavigator
import unnamed.ProductNavigatorImpl
import unnamed.ShoppingListHomeNavigation
import unnamed.ShoppingListHomeNavigationImpl
import unnamed.ShoppingListItemRenderer

object ShoppingListActionsDI {
    val navigation = module {
        // NavController and BaseAppActions must be bound by some module loaded alongside this one,
        // or resolution fails.
        factory<ProductNavigator> { ProductNavigatorImpl(get<NavController>(), get<BaseAppActions>()) }
        // The ProductNavigator that is injected here as shoppingListActions comes from the factory
        // above.
        factory<ShoppingListItemRenderer> { ShoppingListExternalActionsImpl(
            shoppingListActions = get(),
            shoppingListFirebaseRemoteConfigProvider = get(),
            entryPointViewModel = get(),
            addToShoppingListViewModel = get()
        ) }
        factory<ContentSlot> { ShoppingListHomeListenerImpl(get()) }
        factory<ShoppingListHomeNavigation> { ShoppingListHomeNavigationImpl(get()) }
    }

    /**
     * Combines the navigation module and ShoppingListDI.modules into one list, so a single
     * reference loads both.
     */
    val modules = navigation + ShoppingListDI.modules
}

/*
 * Declares the Koin wiring for the shopping list screens: each viewModel block builds one of the
 * four view models, and every get() asks Koin for a constructor argument by its type. The modules
 * list joins these view models with the domain and data modules, so loading it makes their
 * definitions available together.
 */
package com.dranero.android.shoppinglist.ui.di

import com.dranero.android.shoppinglist.data.di.ShoppingListDataDI
import com.dranero.android.shoppinglist.domain.di.ShoppingListDomainDI
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.AddToShoppingListViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.EntryPointViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListEditViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListProductViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ShoppingListDI {
    private val viewModelModule = module {
        viewModel {
            EntryPointViewModel(
                get()
            )
        }
        viewModel {
            // Both positional get() calls are matched by parameter type, not by position, so each
            // type needs exactly one definition.
            AddToShoppingListViewModel(
                get(),
                get()
            )
        }
        viewModel {
            ShoppingListProductViewModel(
                cartAlgoSellingService = get(),
                shoppingListRepository = get(),
                tracker = get(),
                productCellControlsUseCase = get(),
            )
        }
        viewModel {
            ShoppingListEditViewModel(
                shoppingListRepository = get(),
                tracker = get()
            )
        }
    }

    /**
     * Module plus Module yields a List<Module>. Any get() that finds no definition in the loaded
     * modules makes Koin throw when that view model is created.
     */
    val modules = viewModelModule + ShoppingListDomainDI.module + ShoppingListDataDI.module

}

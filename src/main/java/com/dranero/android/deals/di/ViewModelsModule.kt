package com.dranero.android.deals.di

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.ComboTabViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsTabsViewModel
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DiscountTabViewModel
import com.dranero.android.deals.features.details.deals.discount.table.DiscountTableViewModel
import com.dranero.android.deals.features.details.productdetails.DealsMessagingViewModel
import com.dranero.android.deals.features.list.ui.i_main.DealsViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.combos.CombosViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.discounts.DiscountsViewModel
import com.dranero.android.deals.features.list.ui.ii_tabs.freegoods.FreeGoodsViewModel
import com.dranero.android.deals.features.topdeals.compose.ui.TopDealsComponentViewModel
import com.dranero.android.deals.features.topdeals.ui.TopDealsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

import unnamed.FreeGoodTabViewModelFactory

/**
 * Applying this to a Koin Module registers every ViewModel below. Each viewModel definition builds
 * a new instance per ViewModelStoreOwner, not a shared singleton.
 */
internal object ViewModelsModule : (Module) -> Unit {
	
	override fun invoke(module: Module): Unit {
		// get() resolves each argument from its parameter type and throws if no definition exists.
		// getOrNull() yields null instead, so those arguments are optional.
		module.viewModel {
			CombosViewModel(
				get(),
				get(),
				get(),
				getOrNull()
			)
		}
		
		module.viewModel {
			DealsViewModel(
				get()
			)
		}
		
		module.viewModel {
			DiscountsViewModel(
				get()
			)
		}
		
		module.viewModel {
			FreeGoodsViewModel(
				get()
			)
		}
		
		// The first and last arguments are optional here. Only the middle one must be registered.
		module.viewModel {
			DiscountTableViewModel(
				getOrNull(),
				get(),
				getOrNull()
			)
		}
		
		module.viewModel {
			DealsMessagingViewModel(
				get()
			)
		}
		
		module.viewModel {
			TopDealsViewModel(
				get(),
				get(),
				get(),
				get(),
				getOrNull(),
				getOrNull()
			)
		}
		
		module.viewModel {
			TopDealsComponentViewModel(
				get(),
				get(),
				get(),
				get(),
				getOrNull(),
				getOrNull()
			)
		}
		
		module.viewModel {
			ComboTabViewModel(
				get(),
				get(),
				getOrNull(),
				getOrNull()
			)
		}
		
		module.viewModel {
			DiscountTabViewModel(
				get(),
				get(),
				getOrNull(),
				getOrNull()
			)
		}
		
		module.viewModel {
			FreeGoodTabViewModelFactory(
				get(),
				get(),
				getOrNull()
			)
		}
		
		// With no dependencies, this definition cannot fail to resolve.
		module.viewModel {
			DealsTabsViewModel()
		}
	}
}

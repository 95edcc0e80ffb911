package com.dranero.android.deals.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module


/**
 * Applying this to a Koin Module registers every ViewModel below (the body of DealsModules'
 * moduleViewModels). Each viewModel definition builds a new instance per ViewModelStoreOwner, not
 * a shared singleton.
 */
internal object ViewModelsModule : (Module) -> Unit {
	
	override fun invoke(module: Module): Unit {
		// Each definition object builds its view model from the constructor's arguments as
		// declared, every one resolved by its type (the browse domain's deals use case by its name).
		module.viewModel(definition = CombosViewModelDefinition)
		module.viewModel(definition = DealsViewModelDefinition)
		module.viewModel(definition = DiscountsViewModelDefinition)
		module.viewModel(definition = FreeGoodsViewModelDefinition)
		module.viewModel(definition = DiscountTableViewModelDefinition)
		module.viewModel(definition = DealsMessagingViewModelDefinition)
		module.viewModel(definition = TopDealsViewModelDefinition)
		module.viewModel(definition = TopDealsComponentViewModelDefinition)
		module.viewModel(definition = ComboTabViewModelDefinition)
		module.viewModel(definition = DiscountTabViewModelDefinition)
		module.viewModel(definition = FreeGoodTabViewModelFactoryDefinition)
		module.viewModel(definition = DealsTabsViewModelDefinition)
	}
}

/*
 * Declares the Koin module for the free-goods details screen. The props mapper is a factory and
 * the Compose view model uses Koin's viewModel DSL. Each constructor argument is resolved by type
 * with get(), and the view model's mapper argument comes from the factory defined here.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.di

import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsComposeViewModel
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsScreenPropsMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val freeGoodsDetailsModule: Module = module {

    // Because this is a factory, every get() builds a new mapper, so no two view models share one
    // instance.
    factory<FreeGoodsDetailsScreenPropsMapper> {
        FreeGoodsDetailsScreenPropsMapper(
            configUseCase = get(),
            freeGoodsProductCellPropsMapper = get(),
            freeGoodsOptionsTableMapper = get(),
            volumeInfoMapper = get(),
            suggestedPricePropsMapper = get(),
        )
    }
    // Arguments are resolved only when the view model is first requested, so a missing definition
    // fails then, not when the module loads.
    viewModel {
        FreeGoodsDetailsComposeViewModel(
            getPromotionsUseCase = get(),
            handleQuantityUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            getCartFlowUseCase = get(),
            getCartAnalyticsDataUseCase = get(),
            freeGoodsDetailsScreenPropsMapper = get(),
            dispatcher = get(),
            segmentExecutor = get(),
            trackCartInteraction = get(),
            userRepository = get(),
        )
    }
}

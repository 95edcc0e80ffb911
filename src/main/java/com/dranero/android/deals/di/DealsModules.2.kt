package com.dranero.android.deals.di

import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ComboCartStore
import unnamed.CoroutineDispatcherProvider
import unnamed.CrossDiscountProgressMapper
import unnamed.DealCardMapper
import unnamed.DealCellFactory
import unnamed.DealsMapper
import unnamed.DispatcherProvider
import unnamed.InternetAvailability
import unnamed.ProductCellFactory
import unnamed.ProductMapperExt
import unnamed.VolumeInfo

/**
 * Every definition in this file is a factory, so each injection builds a new instance and nothing
 * is shared between callers.
 */
val core = module {

    factory {
        val dispatcherProvider = DispatcherProvider
        CoroutineDispatcherProvider(
            computation = dispatcherProvider.computationDispatcher,
            io = dispatcherProvider.defaultStore
        )
    }

    // androidContext() throws if the Koin start-up did not register an Android context.
    factory {
        InternetAvailability(
            androidContext()
        )
    }
}

val moduleRepositories = module(override = true) {
}

/**
 * With override = true, a definition here replaces any earlier one of the same type, so the order
 * in which modules are loaded decides which one wins.
 */
val mappers = module(override = true) {

    // Each get() resolves its argument by type when this factory runs. A missing definition fails
    // only then, not when the module loads.
    factory {
        DealCellFactory(
            volumeInfo = get(),
            dealsPriceUseCase = get(),
            dealsSteppedPriceUseCase = get(),
            quantityEditorUseCase = get(),
            discountCueProvider = get(),
            browseFlags = get(),
            dealsUseCase = get(),
        )
    }

    factory {
        DealsMapper(
            volumeInfo = get(),
            dealsPriceUseCase = get(),
            quantityEditorUseCase = get(),
        )
    }

    factory {
        DealCardMapper()
    }

    // Being a factory, each injection gets a separate ComboCartStore, so state held in one is not
    // seen through another.
    factory {
        ComboCartStore(
            configUseCase = get(),
            comboQuantityAvailableUseCase = get()
        )
    }

    factory {
        VolumeInfo(
            descriptionFormatter = get()
        )
    }

    factory {
        ProductMapperExt(
            placeholderResolver = get(),
            quantifierPropsMapper = get(),
            configUseCase = get(),
            soldByUseCase = get()
        )
    }

    factory {
        DiscountTabPropsMapper(
            checkSteppedDiscountPriceUseCase = get(),
            discountCueProvider = get(),
            priceUseCase = get(),
            soldByUseCase = get(),
            hasOutOfStockMessageUseCase = get(),
            crossDiscountProgressMapper = get(),
            quantifierPropsMapper = get(),
            suggestedPricePropsMapper = get(),
            volumeInfo = get(),
            browseFlags = get(),
            userRepository = get()
        )
    }

    factory {
        FreeGoodTabPropsMapper(
            configUseCase = get(),
            userRepository = get(),
            priceUseCase = get(),
            soldByUseCase = get(),
            hasOutOfStockMessageUseCase = get(),
            volumeInfo = get(),
            quantifierPropsMapper = get(),
            suggestedPricePropsMapper = get()
        )
    }

    // DiscountTabPropsMapper and ProductCellFactory each receive their own instance from here.
    factory {
        CrossDiscountProgressMapper(
            crossDiscountConditionProgressUseCase = get(),
            priceUseCase = get(),
            checkSteppedDiscountPriceUseCase = get()
        )
    }

    factory {
        ProductCellFactory(
            volumeInfo = get(),
            dealPriceUseCase = get(),
            dealsSteppedPriceUseCase = get(),
            discountCueProvider = get(),
            crossDiscountConditionProgressUseCase = get(),
            quantifierPropsMapper = get(),
            crossDiscountProgressMapper = get(),
            dealsSharedPricesMapper = get(),
        )
    }
}

val useCase = module(override = true) {
}

val moduleViewModels = module(override = true) {
}

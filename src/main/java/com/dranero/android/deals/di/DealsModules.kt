package com.dranero.android.deals.di

import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.DiscountTabPropsMapper
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers.FreeGoodTabPropsMapper
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ComboCartStore
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountProgressMapper
import unnamed.DealCardMapper
import unnamed.DealCellFactory
import unnamed.DealPropsMapper
import unnamed.DealTypeMapper
import unnamed.DealsMapper
import unnamed.DealsMessagesBuilder
import unnamed.DealsUseCaseFive
import unnamed.DealsUseCaseOne
import unnamed.DealsUseCaseTen
import unnamed.DeepLinkMapper
import unnamed.DispatcherProvider
import unnamed.InternetAvailability
import unnamed.Paginator
import unnamed.ProductCellFactory
import unnamed.ProductMapperExt
import unnamed.SegmentTracker2
import unnamed.StockQuantityFactory
import unnamed.VolumeInfo

/**
 * Every definition is a factory, so each injection gets a new instance and no state is shared
 * between consumers.
 */
internal val useCase = module {
    // The type argument registers this under the interface, so consumers must request
    // GetDealsUseCase, not the Impl.
    factory<GetDealsUseCase> { GetDealsUseCaseImpl(get(), get(), get()) }
    factory { StockQuantityFactory() }
    factory<DealsUseCaseFive> { DealsUseCaseFiveImpl(get(), get()) }
    factory<DealsUseCaseOne> { DealsUseCaseOneImpl(get(), get(), get(), get(), get(), get()) }
    factory { DealPropsMapper(get(), get()) }
    factory { ProductListEventsUseCase(get()) }
    factory { Paginator(get(), get()) }
    // androidContext() works only if Koin was started with an Android context; otherwise resolving
    // this throws.
    factory { DealsMessagesBuilder(context = androidContext()) }
    factory { UpdateOrRemoveFromCartUseCase(context = androidContext()) }
    factory { SegmentTracker2(get(), get()) }
    factory { DealTypeMapper() }
    factory { DeepLinkMapper() }
    factory<DealsUseCaseTen> { DealsUseCaseTenImpl(get(), get()) }
}

/**
 * Every definition in this file is a factory, so each injection builds a new instance and nothing
 * is shared between callers.
 */
val core = module {

    factory {
        val dispatcherProvider = DispatcherProvider
        CoroutinesDispatcherProvider(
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

val moduleViewModels = module(override = true) {
}

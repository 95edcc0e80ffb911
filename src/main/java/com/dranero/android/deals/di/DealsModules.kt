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
import unnamed.ComboTabPropsMapper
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
    factory<GetDealsUseCase> { GetDealsUseCase(get(), get(), get(), get(), get()) }
    factory { StockQuantityFactory() }
    factory { DealsUseCaseFive(get()) }
    factory { DealsUseCaseOne(get(), get()) }
    factory { DealPropsMapper(get(), get()) }
    factory { ProductListEventsUseCase(get(), get(), get()) }
    factory { Paginator() }
    // androidContext() works only if Koin was started with an Android context; otherwise resolving
    // this throws.
    factory { DealsMessagesBuilder(get()) }
    factory { UpdateOrRemoveFromCartUseCase(get(), get()) }
    factory { SegmentTracker2(get()) }
    factory { DealTypeMapper() }
    factory { DeepLinkMapper() }
    factory { DealsUseCaseTen() }
}

/**
 * Every definition in this file is a factory, so each injection builds a new instance and nothing
 * is shared between callers.
 */
val core = module {

    factory {
        val dispatcherProvider = DispatcherProvider
        CoroutinesDispatcherProvider(
            default = dispatcherProvider.computationDispatcher,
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
    factory { DealCellFactory(get(), get(), get(), get(), get(), get(), get()) }

    factory { DealsMapper() }

    factory { DealCardMapper() }

    factory { ComboCartStore(get(), get()) }

    factory { VolumeInfo(get()) }

    factory { ComboTabPropsMapper(get()) }

    factory { DiscountTabPropsMapper(get()) }

    factory { FreeGoodTabPropsMapper(get(), get(), get(), get(), get(), get(), get(), get()) }

    // DiscountTabPropsMapper and ProductCellFactory each receive their own instance from here.
    factory { CrossDiscountProgressMapper(get(), get(), get()) }

    factory { ProductCellFactory(get(), get(), get(), get(), get(), get(), get(), get()) }
}

val moduleViewModels = module(override = true) {
}

package com.dranero.android.deals.di

import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.domain.GetDealsUseCase
import com.dranero.android.deals.features.list.ui.ii_tabs.common.usecase.ProductListEventsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.DealPropsMapper
import unnamed.DealTypeMapper
import unnamed.DealsMessagesBuilder
import unnamed.DealsUseCaseFive
import unnamed.DealsUseCaseOne
import unnamed.DealsUseCaseTen
import unnamed.DeepLinkMapper
import unnamed.Paginator
import unnamed.SegmentTracker2
import unnamed.StockQuantityFactory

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

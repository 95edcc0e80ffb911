/*
 * Declares Koin modules for the deals feature. Every definition shown is a factory, so each
 * injection builds a new instance. The core module wraps the shared dispatcher source and the
 * Android context. The last three modules hand their contents to helper calls and allow
 * overriding.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.domain.GetDealsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.CoroutinesDispatcherProvider
import unnamed.DispatcherProvider
import unnamed.InternetAvailability

internal val useCase = module {
    // The explicit type argument registers this binding under GetDealsUseCase, so callers resolve
    // it by that type.
    factory<GetDealsUseCase>(definition = GetDealsUseCaseFactory)
    factory(definition = StockQuantityFactoryFactory)
    factory(definition = DealsUseCaseFiveFactory)
    factory(definition = DealsUseCaseOneFactory)
    factory(definition = DealPropsMapperFactory)
    factory(definition = ProductListEventsUseCaseFactory)
    factory(definition = PaginatorFactory)
    factory(definition = DealsMessagesBuilderFactory)
    factory(definition = UpdateOrRemoveFromCartUseCaseFactory)
    factory(definition = DealCartInteractionTrackerFactory)
    factory(definition = DealTypeMapperFactory)
    factory(definition = DeepLinkMapperFactory)
    factory(definition = DealsUseCaseTenFactory)
    factory(definition = ComboDetailsUseCaseFactory)
}

val core = module {

    factory {
        val dispatcherProvider = DispatcherProvider
        CoroutinesDispatcherProvider(
            default = dispatcherProvider.computationDispatcher,
            io = dispatcherProvider.defaultStore
        )
    }

    factory {
        // androidContext() requires Koin to be started with an Android context.
        InternetAvailability(
            androidContext()
        )
    }
}

/**
 * override = true lets these definitions replace earlier bindings of the same type.
 */
val moduleRepositories = module(override = true) { RepositoriesModule(this) }

val mappers = module(override = true) { MappersModule(this) }

val moduleViewModels = module(override = true) { ViewModelsModule(this) }

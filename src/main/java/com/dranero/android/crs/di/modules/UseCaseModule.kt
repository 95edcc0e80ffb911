package com.dranero.android.crs.di.modules

import com.dranero.android.crs.domain.usecase.dynamicforms.asset.DynamicFormsGetAssetsUseCase
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.domain.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.domain.usecase.zendesk.ZendeskRetrieveJWTUseCase
import org.koin.dsl.module
import unnamed.OrdersFetcher

/**
 * The use cases the support screens resolve (AppModules2 lists this module with the repositories'),
 * each built on the repositories of repositoryModule and networkModule's ProviderContext.
 */
val useCaseModule = module {
    factory { TicketHistoryUseCase(get(), get()) }
    factory { DynamicFormsGetAssetsUseCase(get(), get()) }
    factory { OrdersFetcher(get()) }
    factory { TicketDetailsUseCase(get(), get()) }
    factory { ZendeskRetrieveJWTUseCase(get()) }
}

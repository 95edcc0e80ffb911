/*
 * Registers the support section's use cases, data helpers and the new-request view model with Koin
 * as factories, so each lookup builds a fresh instance. Each constructor argument is resolved by
 * type from the other modules' definitions, and a type registered nowhere fails when that factory
 * first runs, not at startup.
 */
package com.dranero.android.crs.di.modules

import com.dranero.android.crs.domain.usecase.dynamicforms.asset.DynamicFormsGetAssetsUseCase
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.domain.usecase.multicontract.MultiContractUseCase
import com.dranero.android.crs.domain.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.crs.domain.usecase.zendesk.ZendeskRetrieveJWTUseCase
import org.koin.dsl.module
import unnamed.OrdersFetcher
import com.dranero.android.crs.domain.usecase.dynamicforms.DynamicFormsNewTicketUseCase
import com.dranero.android.crs.domain.usecase.productexchange.InvoiceServiceUseCase
import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeReviewUseCase
import com.dranero.android.crs.features.dynamicforms.viewmodel.DynamicFormsNewTicketSharedViewModel
import unnamed.AnalyticsUseCase
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import unnamed.DynamicFormsDataSource
import unnamed.DynamicFormsGetFieldsUseCase
import unnamed.FeatureFlagFetcher
import unnamed.OrderRepository
import unnamed.SubCategoryRepositoryRouter
import unnamed.TicketSubmissionRepository
import unnamed.TicketSubmitter

/**
 * The use cases the support screens resolve (CustomerSupportModules lists this module with the repositories'),
 * each built on the repositories of repositoryModule and networkModule's ProviderContext.
 */
val useCaseModule = module {
    factory { TicketHistoryUseCase(get(), get()) }
    factory { DynamicFormsGetAssetsUseCase(get(), get()) }
    factory { OrdersFetcher(get()) }
    factory { TicketDetailsUseCase(get(), get()) }
    factory { ZendeskRetrieveJWTUseCase(get()) }
    factory { MultiContractUseCase(get()) }
    factory { DynamicFormsNewTicketUseCase(get(), get()) }
    // Registered as plain factories with the use cases, not as single instances, so every
    // injection of these two gets a new object with its three dependencies.
    factory { DynamicFormsDataSource(get(), get(), get()) }
    factory { SubCategoryRepositoryRouter(get(), get(), get()) }
    factory { DynamicFormsGetFieldsUseCase(get(), get(), get()) }
    // The explicit type argument pins which registered type is resolved for the parameter rather
    // than leaving it to inference.
    factory { InvoiceServiceUseCase(get<OrderRepository>()) }
    factory { ProductExchangeReviewUseCase(get<TicketSubmissionRepository>()) }
    factory { TicketSubmitter(get()) }
    // A factory like the rest, so each lookup returns a new view model; SharedViewModelInstance
    // keeps the first one it gets, which is what lets the form screens share it.
    factory { DynamicFormsNewTicketSharedViewModel(get(), get(), get(), get(), get(), get()) }
    factory { FeatureFlagFetcher(get()) }
    // Takes no dependencies, so building it needs no other definition.
    factory { AnalyticsUseCase() }
    factory { CustomerSupportSectionUseCase(get()) }
}

/*
 * Wires the product-list data layer into a Koin dependency graph: two network services built from
 * a shared Retrofit factory, the remote providers and repositories that use them, the stock and
 * availability use cases, and the mappers that convert responses. Only the two services are
 * singletons. Every other entry is a factory, so each resolution builds a new instance, and get()
 * resolves each constructor argument by type. Nothing is built until a dependent asks for it,
 * because the services are not created at start.
 */
package com.dranero.android.beesdatasource.datasource.productlist.di

import com.dranero.android.beesdatasource.datasource.productlist.mappers.CatalogCategoryResponseMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.CatalogCategoryResponseMapperV3
import com.dranero.android.beesdatasource.datasource.productlist.mappers.CategoryMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.CategoryMapperV3
import com.dranero.android.beesdatasource.datasource.productlist.mappers.DiscountsMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.DynamicAttributesMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.FulfillmentMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemByCategoryResponseMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemContainerMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemMapperV3
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemPackageMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.ItemPackageV3Mapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.LimitMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.PromotionPricesMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.SourceDataMapper
import com.dranero.android.beesdatasource.datasource.productlist.mappers.VendorMapper
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRemoteProvider
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepositoryImpl
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryService
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRemoteProvider
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepositoryImpl
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsService
import com.dranero.android.beesdatasource.datasource.productlist.usecase.AvailabilityUseCase
import com.dranero.android.beesdatasource.datasource.productlist.usecase.StockControlUseCase
import com.dranero.android.beesdatasource.datasource.productlist.usecase.StockControlUseCaseV3
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI

import org.koin.dsl.module

/**
 * Exposes a single module value for callers to include when starting Koin.
 */
object ProductListDI {

    val module = module {
        //region ProductListNetworkDataSource
        single<CategoryService>(createdAtStart = false) {
            // Created on first request, then reused. The Retrofit instance comes from
            // ServiceFactoryDI, which must be defined in a loaded module, or this lookup fails at
            // that first request.
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "ProductListDI-CategoryService")
            ).create(
                CategoryService::class.java)
        }
        single<ItemsService>(createdAtStart = false) {
            // Same pattern as the category service with its own tag, giving a separate singleton
            // Retrofit proxy for ItemsService.
            get<ServiceFactoryDI>().getRetrofit(
                ServiceFactoryParameters(tag = "ProductListDI-ItemsService")
            ).create(
                ItemsService::class.java)
        }
        //endregion

        //region Itens
        factory<CategoryRemoteProvider> {
            // Bound to the interface type, so consumers that request CategoryRemoteProvider
            // receive this implementation. Each get() resolves by the type of the matching
            // constructor parameter, so a new parameter needs a matching definition in the graph.
            CategoryRemoteProviderImpl(get(), get(), get())
        }
        factory<ItemsRemoteProvider> {
            ItemsRemoteProviderImpl(get(), get(), get(), get())
        }
        // Registered under its concrete class, so dependents must request UserRepositoryImpl
        // itself rather than any interface it implements.
        factory { UserRepositoryImpl(get()) }
        factory { StockControlUseCase(get(), get()) }
        // Takes no dependencies, unlike StockControlUseCase, so it resolves without the rest of
        // the graph.
        factory { StockControlUseCaseV3() }
        factory<CategoryRepository> { CategoryRepositoryImpl(get(), get(), get(), get()) }
        factory<ItemsRepository> {
            // All five constructor arguments come from the graph, and a missing definition for any
            // of them only surfaces when an ItemsRepository is first resolved.
            ItemsRepositoryImpl(get(),
                get(),
                get(),
                get(),
                get())
        }
        factory { AvailabilityUseCase(get()) }
        //endregion

        //region Mappers
        factory { CatalogCategoryResponseMapper(get()) }
        factory { CatalogCategoryResponseMapperV3(get()) }
        factory { CategoryMapper() }
        factory { CategoryMapperV3() }
        factory { ItemByCategoryResponseMapper(get()) }
        factory { ItemContainerMapper() }
        factory { PromotionPricesMapper() }
        factory { DiscountsMapper(get()) }
        // Both item mappers take seven injected collaborators resolved by type. Being factories,
        // any factory-defined dependency is built anew for each mapper created here.
        factory { ItemMapper(get(), get(), get(), get(), get(), get(), get()) }
        factory { ItemMapperV3(get(), get(), get(), get(), get(), get(), get()) }
        factory { ItemPackageMapper() }
        factory { LimitMapper() }
        factory { SourceDataMapper() }
        factory { ItemPackageV3Mapper() }
        factory { DynamicAttributesMapper() }
        factory { FulfillmentMapper(get()) }
        // Like every mapper here, this is defined as a factory, so no instance is shared between
        // the objects that inject it.
        factory { VendorMapper() }
        //endregion
    }
}

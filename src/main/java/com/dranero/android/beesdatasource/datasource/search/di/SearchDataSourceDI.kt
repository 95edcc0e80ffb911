/*
 * Registers the search data layer with Koin: Retrofit services, remote and database providers,
 * repositories, and the mappers that turn responses into models. Two stacks sit side by side.
 * Unqualified bindings form the V1 path. Bindings named SEARCH_V2_QUALIFIER form the V2 path,
 * where the repository pulls its remote and history providers under the same name. Services, the
 * exception flag and the history providers are singles, built once and reused. Repositories,
 * remote providers and mappers are factories, built anew on each request.
 */
package com.dranero.android.beesdatasource.datasource.search.di

import com.dranero.android.beesdatasource.datasource.common.algolia.mappers.AlgoliaMetadataMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchCategoriesMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchComboMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchContainerMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchDetailsMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchDiscountMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryDatabaseEntityMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchHistoryMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPackUomMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPackageMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPriceDetailsMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductMapperV2
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductsResponseMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchProductsResponseMapperV2
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPromotionMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchPromotionPriceMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchRangeMapper
import com.dranero.android.beesdatasource.datasource.search.mappers.SearchVendorMapper
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProvider
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProviderV1Impl
import com.dranero.android.beesdatasource.datasource.search.providers.database.SearchHistoryDatabaseProviderV2Impl
import com.dranero.android.beesdatasource.datasource.search.providers.firebase.SearchFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.search.providers.firebase.SearchFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductRemoteProvider
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductRemoteProviderImpl
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductRemoteProviderV2Impl
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductService
import com.dranero.android.beesdatasource.datasource.search.providers.remote.SearchProductServiceV2
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepositoryV1Impl
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepositoryV2Impl
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetItemMapper
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import com.newrelic.agent.android.NewRelic
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Exposes the module for loading into Koin. The public qualifier lets other code request the V2
 * bindings by name.
 */
object SearchDataSourceDI {

    /**
     * Private, so only this module can name the cached Boolean that tells the V2 service whether
     * to accept system exceptions.
     */
    private const val SEARCH_API_EXCEPTION_ENABLED_QUALIFIER = "SEARCH_API_EXCEPTION_ENABLED_QUALIFIER"
    /**
     * A get or inject without this name returns the V1 binding of the same type.
     */
    const val SEARCH_V2_QUALIFIER = "SEARCH_V2"

    /** Search Module  */
    val module = module {
        /** Service  */
        single {
            // Built once on first request and then reused. Unlike the V2 service, it passes only a
            // tag and no exception flag.
            get<ServiceFactoryDI>().getRetrofit(
                    params = ServiceFactoryParameters(
                        tag = "SearchDataSourceDI-SearchProductService"
                    )
                ).create(SearchProductService::class.java)
        }

        // Resolved once and cached as a single, so a remote config value that changes after first
        // use does not reach the flag while this module stays loaded.
        single(qualifier = named(SEARCH_API_EXCEPTION_ENABLED_QUALIFIER)) {
            // Any Exception here falls back to false instead of failing the V2 service's
            // construction. That covers both a provider that cannot be resolved and a throwing
            // getConfigs call.
            try {
                get<SearchFirebaseRemoteConfigProvider>().getConfigs().isApiExceptionHandlingEnabled
            } catch (e: Exception) {
                // The failure is reported to New Relic as a handled exception before the flag
                // defaults to false.
                NewRelic.recordHandledException(e)
                false
            }
        }

        single {
            // Building this service first resolves the flag above. After a failed config read, the
            // service is built with acceptSystemExceptions set to false.
            get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    tag = "SearchDataSourceDI-SearchProductServiceV2",
                    acceptSystemExceptions = get<Boolean>(named(SEARCH_API_EXCEPTION_ENABLED_QUALIFIER))
                )
            ).create(SearchProductServiceV2::class.java)
        }

        /** Search Product Repository  */
        factory<SearchProductRepository> {
            // A new V1 repository on each injection, sharing the one unqualified history provider
            // single. Construction fails unless the Koin graph can supply stockControlUseCase,
            // beesConfiguration and userRepository.
            SearchProductRepositoryV1Impl(
                remoteProvider = get(),
                firebaseProvider = get(),
                stockControlUseCase = get(),
                beesConfiguration = get(),
                userRepository = get(),
                searchHistoryDatabaseProvider = get()
            )
        }

        // Both the remote provider and the history provider are taken by the V2 qualifier.
        // Dropping the name on either would wire in the V1 implementation, since both share the
        // interface type. Unlike V1, this repository also needs deliveryWindowRepository.
        factory<SearchProductRepository>(named(SEARCH_V2_QUALIFIER)) {
            SearchProductRepositoryV2Impl(
                remoteProvider = get(named(SEARCH_V2_QUALIFIER)),
                firebaseProvider = get(),
                beesConfiguration = get(),
                userRepository = get(),
                searchHistoryDatabaseProvider = get(named(SEARCH_V2_QUALIFIER)),
                deliveryWindowRepository = get()
            )
        }

        /** Search Product Remote Provider  */
        factory<SearchProductRemoteProvider> {
            // Koin resolves service and mapper from the constructor's parameter types, giving the
            // unqualified service single and a fresh mapper.
            SearchProductRemoteProviderImpl(
                service = get(),
                mapper = get()
            )
        }

        factory<SearchProductRemoteProvider>(named(SEARCH_V2_QUALIFIER)) {
            // Its dependencies are also resolved by type, with no qualifier. The V2 stack is kept
            // apart by the name on this binding, not on what it consumes.
            SearchProductRemoteProviderV2Impl(
                service = get(),
                mapper = get(),
                browseConfigs = get()
            )
        }

        /** Search Product Local Database Provider  */
        single<SearchHistoryDatabaseProvider> {
            // A single, so every V1 repository shares this one history provider. It receives the
            // same database binding as the V2 provider.
            SearchHistoryDatabaseProviderV1Impl(
                database = get(),
                searchHistoryMapper = get(),
                userRepository = get(),
                searchHistoryDatabaseEntityMapper = get()
            )
        }

        // A separate single under the V2 qualifier. It is a distinct object from the V1 provider
        // even though it reads the same database binding.
        single<SearchHistoryDatabaseProvider>(named(SEARCH_V2_QUALIFIER)) {
            SearchHistoryDatabaseProviderV2Impl(
                database = get(),
                searchHistoryMapper = get(),
                userRepository = get(),
                searchHistoryDatabaseEntityMapper = get()
            )
        }

        /** Firebase Remote Config  */
        factory<SearchFirebaseRemoteConfigProvider> {
            // Rebuilt on each request, but the flag single reads it only once.
            SearchFirebaseRemoteConfigProviderImpl(firebaseProvider = get())
        }

        /** Search Products Response Mapper  */
        factory {
            // Each nested mapper is a factory, so one request for this mapper builds a whole new
            // tree of mapper objects.
            SearchProductsResponseMapper(
                searchProductMapper = get(),
                algoliaMetadataMapper = get(),
                shopexFacetsMapper = get(),
                searchCategoriesMapper = get(),
                searchDetailsMapper = get()
            )
        }

        factory {
            // The constructor's parameter types decide which product mapper Koin injects here,
            // since both SearchProductMapper and SearchProductMapperV2 are registered.
            SearchProductsResponseMapperV2(
                searchProductMapper = get(),
                searchCategoriesMapper = get(),
                algoliaMetadataMapper = get(),
                shopexFacetsMapper = get(),
                searchDetailsMapper = get()
            )
        }

        factory {
            SearchProductMapper(
                searchContainerMapper = get(),
                searchPackageMapper = get(),
                searchDiscountMapper = get(),
                sourceDataMapper = get(),
                availabilityUseCase = get()
            )
        }

        factory {
            // Uses promotion and combo mappers in place of the discount mapper, and adds
            // price-details and vendor mappers.
            SearchProductMapperV2(
                searchContainerMapper = get(),
                searchPackageMapper = get(),
                searchPromotionMapper = get(),
                searchComboMapper = get(),
                sourceDataMapper = get(),
                availabilityUseCase = get(),
                searchPriceDetailsMapper = get(),
                searchVendorMapper = get()
            )
        }

        // Needs SearchPromotionPriceMapper, so that factory must stay registered for this one to
        // resolve.
        factory {
            SearchDiscountMapper(
                searchPromotionPriceMapper = get()
            )
        }

        factory {
            SearchContainerMapper()
        }

        factory {
            SearchComboMapper()
        }

        factory {
            AlgoliaMetadataMapper()
        }

        factory {
            SearchPackageMapper()
        }

        factory {
            SearchPromotionPriceMapper()
        }

        factory {
            ShopexFacetItemMapper()
        }

        // Receives a fresh ShopexFacetItemMapper each time it is created.
        factory {
            ShopexFacetsMapper(
                shopexFacetItemMapper = get()
            )
        }

        factory {
            SearchCategoriesMapper()
        }

        factory {
            SearchHistoryMapper()
        }

        factory {
            SearchHistoryDatabaseEntityMapper()
        }

        factory {
            SearchPackUomMapper()
        }

        factory {
            SearchPriceDetailsMapper()
        }

        // Part of the chain that builds a SearchPromotionMapper: it creates a SearchRangeMapper,
        // which creates a SearchPackUomMapper, each a new instance.
        factory {
            SearchRangeMapper(
                searchPackUomMapper = get()
            )
        }

        factory {
            SearchPromotionMapper(
                searchRangeMapper = get()
            )
        }

        factory {
            SearchDetailsMapper()
        }

        factory {
            // In this module, only SearchProductMapperV2 requests this mapper.
            SearchVendorMapper()
        }
    }
}

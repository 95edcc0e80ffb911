package com.dranero.android.beessearch.di

import com.dranero.android.beessearch.segment.SearchTracker
import com.dranero.android.beessearch.ui.interactors.ConfigAnalyticsInteractor
import com.dranero.android.beessearch.ui.interactors.ExperienceInteractor
import com.dranero.android.beessearch.ui.interactors.FilterAndSortInteractor
import com.dranero.android.beessearch.ui.interactors.PalletsInteractor
import com.dranero.android.beessearch.ui.interactors.ProductOperationsInteractor
import com.dranero.android.beessearch.ui.interactors.QuantityInteractor
import com.dranero.android.beessearch.ui.interactors.SearchInteractor
import com.dranero.android.beessearch.ui.interactors.UserInteractor
import com.dranero.android.beessearch.ui.usecase.SearchAutocompleteUseCaseImpl
import com.dranero.android.beessearch.ui.usecase.SearchComposeUseCase
import com.dranero.android.beessearch.ui.usecase.experiment.SearchGetCategoriesUseCaseImpl
import com.dranero.android.beessearch.ui.usecase.experiment.SearchGetDiscoveryExpUseCaseImpl
import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.CategoryListProvider
import unnamed.FileStorage
import unnamed.Mapper
import org.koin.core.module.Module
import unnamed.ProductPriceHolder
import unnamed.ProductPriceMapper
import unnamed.RepositoryProvider
import unnamed.RepositoryProviderImpl
import unnamed.SearchAutocompleteUseCase
import unnamed.SearchGetDiscoveryExpUseCase
import unnamed.SearchMapper
import org.koin.dsl.module
import unnamed.viewModel

object SearchDI {
    /**
     * Every get() here is resolved only when its definition is first requested, so a dependency
     * missing from the loaded modules fails when that object is created, not when this module
     * loads.
     */
    val searchModule: Module = module {

        // ViewModels
        viewModel<SearchViewModel> {
            SearchViewModel(
                sdkAnalytics = get(),
                glide = FileStorage,
                filterTrack = get(),
                browseFlags = get(),
                priceUseCase = get(),
                searchUseCase = get(),
                sortFilterRepository = get(),
                accountUseCase = get(),
                partnerStoreLocator = get(),
                storeUseCase = get(),
                sortTrack = get(),
                userRepository = get(),
                getSignedUrlUseCase = get(),
                configAnalytics = get(),
            )
        }

        // Apart from PalletsInteractor, each interactor is a factory, so every view model instance
        // gets its own copies.
        viewModel<SearchComposeViewModel> {
            SearchComposeViewModel(
                interactor = get(),
                productOperationsInteractor = get(),
                filterAndSortInteractor = get(),
                experienceInteractor = get(),
                palletsInteractor = get(),
                userInteractor = get(),
                configAnalyticsInteractor = get(),
            )
        }

        // Tracker
        single {
            // Also a single, so ConfigAnalyticsInteractor and any other consumer share one
            // tracker.
            SearchTracker(get<SDKAnalyticsDI>())
        }

        factory<RepositoryProvider> {
            RepositoryProviderImpl(
                userRepository = get(),
                generalRepository = get()
            )
        }

        factory<Mapper<Any, Any>> {
            SearchMapper()
        }

        // Also bound by concrete type; SearchInteractor resolves it that way.
        factory {
            SearchComposeUseCase(
                searchUseCase = get()
            )
        }

        factory<SearchAutocompleteUseCase> {
            SearchAutocompleteUseCaseImpl(
                searchAutocompleteRepository = get(),
                searchFirebaseRemoteConfigProvider = get()
            )
        }

        factory<ProductPriceMapper> {
            ProductPriceMapper(
                priceUseCase =  get(),
                container = get(),
                browseFlags = get(),
            )
        }

        // Each holder gets a new ProductPriceMapper, because the mapper definition above is a
        // factory.
        factory<ProductPriceHolder> {
            ProductPriceHolder(
                productPriceMapper =  get(),
            )
        }

        // Bound only as CategoryListProvider, so a request for SearchGetCategoriesUseCaseImpl
        // itself does not resolve here.
        factory<CategoryListProvider> {
            SearchGetCategoriesUseCaseImpl(
                analytics = get(),
                experimentProvider = get(),
                categoryRepository = get(),
                browseFlags = get(),
                userRepository = get(),
                contractRepository = get(),
            )
        }

        factory<SearchGetDiscoveryExpUseCase> {
            SearchGetDiscoveryExpUseCaseImpl(experimentProvider = get(), userRepository = get(),contractRepository = get())
        }


        // Declared single, unlike the other interactors, so every SearchComposeViewModel shares
        // one PalletsInteractor and whatever its booleanStateHolder holds for as long as this
        // module stays loaded.
        single<PalletsInteractor> {
            PalletsInteractor(
                getPalletQuantityUseCase = get(),
                palletRepository = get(),
                booleanStateHolder = get(),
                palletAnalytics = get(),
            )
        }
        factory<UserInteractor> { UserInteractor(
            userRepository = get(),
            accountUseCase = get(),
            getSignedUrlUseCase = get(),
            browserIntentFactory = get(),
            isDtaasAccountUseCase = get()
        ) }

        factory<ConfigAnalyticsInteractor> { ConfigAnalyticsInteractor(
            isNewSearchEGEnabledUseCase = get(),
            searchTracker = get(),
            searchFirebaseRemoteConfigProvider = get(),
            configUseCase = get()
        ) }

        factory<ExperienceInteractor> { ExperienceInteractor(
            discIds = get(),
            experimentUseCase = get()
        ) }

        factory<FilterAndSortInteractor> { FilterAndSortInteractor(
            sortFilterRepository = get(),
            filterTrack = get(),
            sortTrack = get(),
            analytics = get()
        ) }

        factory<SearchInteractor> { SearchInteractor(
            searchComposeUseCase = get(),
            partnerStoreLocator = get(),
            searchAutocompleteUseCase = get()
        ) }
        // Registered under its concrete type with no interface binding, so
        // ProductOperationsInteractor must ask for QuantityInteractor itself.
        factory {
            QuantityInteractor(
                stepQuantityAdjuster = get(),
                stepQuantityAdjusterReach = get(),
                validateQuantityUseCase = get()
            )
        }
        factory<ProductOperationsInteractor> {
            ProductOperationsInteractor(
                quantityInteractor = get(),
                cartUseCase = get(),
                stockInfoUseCase = get(),
                cartHandleProductUseCase = get(),
                productCellMapperCompose = get(),
                isSellingUnlimitedItemsUseCase = get()
            )
        }
    }
}

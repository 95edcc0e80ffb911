/*
 * Registers the search feature's dependency graph with Koin: two view models, the search tracker,
 * the product repository switch, mappers, use cases and the interactors that the Compose view
 * model is built from. Each get() is resolved by type when its definition is first requested, so
 * any type not declared in this module must come from another loaded module or creation fails at
 * runtime. Factory definitions build a new instance on every lookup, single definitions share one
 * instance, and viewModel definitions are kept per ViewModel owner.
 */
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
import org.koin.core.module.Module
import unnamed.ProductPriceHolder
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.GetSelectedVariantUseCase
import unnamed.PalletUseCase
import unnamed.ShouldRedirectToVariantUseCase
import unnamed.ProductPriceMapper
import unnamed.RepositoryProvider
import unnamed.RepositoryProviderImpl
import unnamed.SearchAutocompleteUseCase
import unnamed.SearchGetDiscoveryExpUseCase
import unnamed.SearchProductMapper as SearchMapper
import unnamed.SearchProductRepositoryControlUseCase
import com.dranero.android.beesdatasource.datasource.search.di.SearchDataSourceDI
import unnamed.SdkFeatureFlags
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

object SearchDI {
    /**
     * The interactors passed to SearchComposeViewModel are all declared further down in this
     * module, so declaration order within the block does not matter; Koin resolves them lazily
     * when the view model is created.
     */
    val searchModule: Module = module {

        // ViewModels
        viewModel<SearchViewModel> {
            // The utility argument is the FileStorage object itself, passed directly rather than
            // looked up through Koin, so it cannot be swapped by a module override.
            SearchViewModel(
                sdkAnalytics = get(),
                utility = FileStorage,
                filterTrack = get(),
                browseFlags = get(),
                productPriceMapper = get(),
                searchProductRepositoryControlUseCase = get(),
                sortFilterRepository = get(),
                accountUseCase = get(),
                partnerStoreUseCase = get(),
                storeRepository = get(),
                sortTrack = get(),
                optimizelyFeatureFlag = get(),
                getSignedUrlUseCase = get(),
                getChooserIntentUseCase = get(),
            )
        }

        viewModel<SearchComposeViewModel> {
            SearchComposeViewModel(
                searchInteractor = get(),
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
            // Declared as single, so every tracker consumer shares one instance built on the
            // SDKAnalyticsDI definition, which is named with an explicit type argument.
            SearchTracker(get<SDKAnalyticsDI>())
        }

        // Bound to the RepositoryProvider interface, so callers must request that type; asking for
        // RepositoryProviderImpl directly would find no definition.
        factory<RepositoryProvider> {
            RepositoryProviderImpl(
                userRepository = get(),
                generalRepository = get()
            )
        }

        factory {
            // Registered under its real type SearchProductMapper; the alias only shortens the name
            // here.
            SearchMapper()
        }

        // The search's product repository (V1, or V2 with the browse flag), which the search use
        // cases take.
        factory {
            // The V2 repository is looked up by the SearchDataSourceDI qualifier, so it must be
            // declared under that name, while the V1 repository comes from the unqualified
            // definition of its type.
            SearchProductRepositoryControlUseCase(
                browseFlags = get(),
                searchProductRepositoryV1 = get(),
                searchProductRepositoryV2 = get(named(SearchDataSourceDI.SEARCH_V2_QUALIFIER))
            )
        }

        factory {
            SearchComposeUseCase(
                searchProductRepositoryControlUseCase = get()
            )
        }

        factory<SearchAutocompleteUseCase> {
            // Bound to the SearchAutocompleteUseCase interface, which is the type
            // SearchInteractor's autocomplete argument is resolved by.
            SearchAutocompleteUseCaseImpl(
                autocompleteRepository = get(),
                searchFirebase = get()
            )
        }

        factory<ProductPriceMapper> {
            ProductPriceMapper(
                priceUseCase =  get(),
                containerNameUseCase = get(),
                browseFlags = get(),
            )
        }

        factory<ProductPriceHolder> {
            // Because ProductPriceMapper is a factory, each holder receives its own mapper
            // instance rather than a shared one.
            ProductPriceHolder(
                productPriceMapper =  get(),
            )
        }

        factory<CategoryListProvider> {
            SearchGetCategoriesUseCaseImpl(
                categoryRepository = get(),
                browseFlags = get(),
                accountUseCase = get(),
            )
        }

        factory<SearchGetDiscoveryExpUseCase> {
            // The explicit SdkFeatureFlags type argument makes Koin look up that definition for
            // the experiment provider.
            SearchGetDiscoveryExpUseCaseImpl(experimentProvider = get<SdkFeatureFlags>(), userRepository = get())
        }


        // Declared as single, so one PalletsInteractor is shared by every SearchComposeViewModel.
        // ConvertUnitToPalletsUseCase and PalletUseCase are created inline here and live as long
        // as that shared instance.
        single<PalletsInteractor> {
            PalletsInteractor(
                convertPalletsToUnitUsecase = get(),
                convertUnitToPalletsUseCase = ConvertUnitToPalletsUseCase(get()),
                palletsRepository = get(),
                palletUseCase = PalletUseCase(),
            )
        }
        factory<UserInteractor> { UserInteractor(
            userRepository = get(),
            accountUseCase = get(),
            getSignedUrlUseCase = get(),
            getChooserIntentUseCase = get()
        ) }

        factory<ConfigAnalyticsInteractor> { ConfigAnalyticsInteractor(
            browseFlagsInjected = get(),
            searchTrackerInjected = get(),
            searchFirebase = get(),
            configurations = get()
        ) }

        factory<ExperienceInteractor> { ExperienceInteractor(
            searchGetCategoriesUseCase = get(),
            searchGetDiscoveryExpUseCase = get()
        ) }

        factory<FilterAndSortInteractor> { FilterAndSortInteractor(
            sortFilterRepository = get(),
            filterTrack = get(),
            sortTrack = get(),
            dynamicFilterUseCase = get()
        ) }

        factory<SearchInteractor> { SearchInteractor(
            searchComposeUseCase = get(),
            partnerStoreUseCase = get(),
            searchAutocompleteUseCase = get()
        ) }
        factory {
            // Registered only under its concrete class, with no interface binding;
            // ProductOperationsInteractor below gets a fresh one each time it is built.
            QuantityInteractor(
                increaseQuantityUseCase = get(),
                decreaseQuantityUseCase = get(),
                validateQuantityUseCase = get()
            )
        }
        factory<ProductOperationsInteractor> {
            // ShouldRedirectToVariantUseCase and GetSelectedVariantUseCase are constructed inline
            // instead of being declared in Koin, so only this interactor receives them and they
            // cannot be replaced through the graph.
            ProductOperationsInteractor(
                quantityInteractor = get(),
                cartUseCase = get(),
                getStockInfoUseCase = get(),
                shouldRedirectToVariantUseCase = ShouldRedirectToVariantUseCase(get()),
                productMapper = get(),
                getSelectedVariantUsecase = GetSelectedVariantUseCase()
            )
        }
    }
}

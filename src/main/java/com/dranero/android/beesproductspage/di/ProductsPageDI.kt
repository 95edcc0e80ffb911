/*
 * Builds the Koin dependency graph for the product list, items and category screens and exposes
 * it, with other module lists appended, as one list. Most definitions are factories, so each
 * injection gets a fresh mapper or use case, and these feed four view model definitions that Koin
 * scopes to their ViewModelStore owners. Only VendorStoreRepository, ProductsSessionHolder and
 * BrowseConfigRepository are singles, so they are the only objects here that every resolver in the
 * same container shares. Two definitions also answer for a second type through bind. Definitions
 * that read the Android context need Koin to have been started with an Android context before they
 * are resolved.
 */
package com.dranero.android.beesproductspage.di

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesproductspage.analytics.data.repositories.AnalyticsRepositoryImpl
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.beesproductspage.features.plp.presentation.ProductListViewModel
import com.dranero.android.beesproductspage.ui.category.CategorySegment
import com.dranero.android.beesproductspage.ui.category.CategoryViewModel
import com.dranero.android.beesproductspage.ui.category.compose.CategoryViewModelCompose
import com.dranero.android.beesproductspage.ui.items.ItemsViewModel
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.beesproductspage.usecases.category.GetCategoriesUseCase
import com.dranero.android.beesproductspage.usecases.items.GetItemsUseCase
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.beesproductspage.usecases.items.VendorStoreRepository
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsecommons.usecases.AccountRelationshipsUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsecommons.usecases.cart.CartUseCase as BrowseCartUseCase
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import com.dranero.android.browsedata.core.repository.ConfigRepositoryImpl
import com.dranero.android.browsecommons.usecases.dtaas.IsDtaasAccountUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase as ShopexPartnerStoreUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import unnamed.ProductAdvancedDatesUseCase
import unnamed.AnalyticsRepository
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.GetQuantifierStateUseCase
import unnamed.SuggestedPriceMapper
import unnamed.OptimizelyFeatureFlag
import unnamed.PalletsChipControlUseCase
import unnamed.ItemPriceMapper
import unnamed.QuantifierPickerMapper
import unnamed.SearchProductRepositoryControlUseCase
import unnamed.SegmentFiltersUseCase
import unnamed.SoldByBadgeUseCase
import unnamed.StepQuantityDecrementer
import unnamed.BeesProductsPageDefaults
import unnamed.AnalyticsLogger
import unnamed.BrowseCategoryConfig
import unnamed.BrowseConfigRepository
import unnamed.BrowseFlags
import unnamed.CategoriesRepository
import unnamed.CategoryUiMapper
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.ContainerNameUseCase
import unnamed.DealsMessageUseCase
import unnamed.DefaultFormatter
import unnamed.DescriptionFormatter
import unnamed.DiModules
import unnamed.DiscountCueProvider
import unnamed.DispatcherProvider
import unnamed.FifoInfoStore
import unnamed.FirstLaunchHelper
import unnamed.ItemContainerNameFormatter
import unnamed.ModuleDeepLinkHandler
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.ProductsSessionHolder
import unnamed.QuantityPropsUseCase
import unnamed.SearchProductMapper
import unnamed.SessionStore
import unnamed.StepQuantityAdjuster
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * As a Kotlin object, the module list below is built once, on first access to ProductsPageDI, and
 * the same list is returned afterwards.
 */
object ProductsPageDI {
    /**
     * The value is this module followed by the DiModules, BrowseCommonsDI and BeesProductsPageDefaults
     * module lists. Koin resolves every get lazily, so a type that none of these lists defines
     * fails only when the first definition needing it is created, not when the modules load.
     */
    var modules: List<Module> = module {
        // This is the products-page CartUseCase, not the browsecommons one imported as
        // BrowseCartUseCase. ItemsViewModel and AnalyticsRepositoryImpl receive this type, while
        // ProductListViewModel asks for BrowseCartUseCase, which this module does not declare.
        factory {
            CartUseCase(
                logger = get<CartLogger>(),
                cartRepository = get<CartRepository>()
            )
        }

        // Context is resolved from the container, so Koin has to be started with an Android
        // context. The unitOfMeasurementUseCase slot takes ItemContainerNameFormatter, and
        // partnerStoreUseCase takes the shopexcommons PartnerStoreUseCase, not the browsecommons
        // one that SearchSortUseCase uses.
        factory {
            ProductCellMapper(
                context = get<Context>(),
                getStockInfoUseCase = get<StockInfoUseCase>(),
                discountCuesUseCase = get<DiscountCueProvider>(),
                unitToPallets = get<ConvertUnitToPalletsUseCase>(),
                palletRepository = get<PalletRepository>(),
                unitOfMeasurementUseCase = get<ItemContainerNameFormatter>(),
                partnerStoreUseCase = get<ShopexPartnerStoreUseCase>(),
                advancedDateUseCase = get<AdvancedDatesUseCase>(),
                dealsMessageUseCase = get<DealsMessageUseCase>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>()
            )
        }

        // ProductListViewModel receives a new DefaultFormatter as its quantityFormatter.
        factory { DefaultFormatter() }

        factory {
            QuantifierPickerMapper(
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getQuantifierStateUseCase = get<GetQuantifierStateUseCase>(),
                browseFlags = get<BrowseFlags>()
            )
        }

        // Being a factory, each ProductListViewModel gets its own SessionStore as
        // productListPagination. Contrast ProductsSessionHolder below, which is a single and so is
        // shared.
        factory { SessionStore() }

        // The explicit type argument matches the inferred type. Both category view models request
        // CategorySegment, and each gets a separate instance.
        factory<CategorySegment> {
            CategorySegment(
                segmentTracker = get<AnalyticsTracker>()
            )
        }

        factory { CategoryUiMapper() }

        // Each call also builds a new FifoInfoStore through its factory. Android returns the same
        // SharedPreferences object for a given file name within a process, so all these wrappers
        // read and write one preferences file.
        factory {
            FirstLaunchHelper(
                sharedPreferencesWrapper = get<FifoInfoStore>()
            )
        }

        factory { SearchProductMapper() }

        // CategoryViewModel receives this as showAllCategoriesUseCase, built on the same remote
        // config provider that it also gets directly.
        factory {
            BrowseCategoryConfig(
                configProvider = get<BrowseFirebaseRemoteConfigProvider>()
            )
        }

        // Only CategoryViewModelCompose goes through this use case. CategoryViewModel instead
        // takes CategoryRepository and the config objects directly.
        factory {
            GetCategoriesUseCase(
                categoriesRepository = get<CategoriesRepository>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
            )
        }

        // ProductListViewModel uses this. ItemsViewModel takes
        // SearchProductRepositoryControlUseCase directly instead.
        factory {
            GetItemsUseCase(
                searchProductRepositoryControl = get<SearchProductRepositoryControlUseCase>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                sdkLog = get<AnalyticsLogger>()
            )
        }

        // Registered under its concrete class only, with no bind, so a request for any interface
        // it implements is not matched by this definition.
        factory {
            ConfigRepositoryImpl(
                settings = get<ConfigUseCase>(), accountUseCase = get<AccountUseCase>()
            )
        }

        // Injected as unitOfMeasurementUseCase into ProductCellMapper and ItemsViewModel.
        // ProductCellMapperCompose takes the browsecommons UnitOfMeasurementUseCase for the same
        // role.
        factory {
            ItemContainerNameFormatter(
                browseFlags = get<BrowseFlags>(),
                containerNameUseCase = get<ContainerNameUseCase>()
            )
        }

        // Uses the browsecommons PartnerStoreUseCase. ItemsViewModel and ProductListViewModel each
        // get their own instance.
        factory {
            SearchSortUseCase(
                settings = get<ConfigUseCase>(),
                partnerStoreUseCase = get<PartnerStoreUseCase>()
            )
        }

        // Built from the two account use cases and passed to ProductListViewModel.
        factory {
            IsDtaasAccountUseCase(
                accountUseCase = get<AccountUseCase>(),
                accountRelationshipsUseCase = get<AccountRelationshipsUseCase>()
            )
        }

        // androidContext() fails unless Koin was started with an Android context. MODE_PRIVATE
        // keeps the "ppSharedPreferences" file readable only by this app.
        factory {
            FifoInfoStore(androidContext().getSharedPreferences("ppSharedPreferences", Context.MODE_PRIVATE))
        }

        // Sixteen collaborators, each resolved afresh on every injection, so building one instance
        // also builds a new copy of every factory-scoped dependency. ProductListViewModel is the
        // consumer in this module.
        factory {
            ProductCellMapperCompose(
                searchProductMapper = get<SearchProductMapper>(),
                getStockInfoUseCase = get<StockInfoUseCase>(),
                discountCuesUseCase = get<DiscountCueProvider>(),
                palletsChipControlUseCase = get<PalletsChipControlUseCase>(),
                advancedDatesUseCase = get<ProductAdvancedDatesUseCase>(),
                itemDiscountMapper = get<ItemPriceMapper>(),
                unitOfMeasurementUseCase = get<UnitOfMeasurementUseCase>(),
                getVolumeInfoFormatted = get<DescriptionFormatter>(),
                getQuantityPropsUseCase = get<QuantityPropsUseCase>(),
                getOutOfStockPropsUseCase = get<OutOfStockChecker>(),
                getMaxQuantityForVariants = get<GetMaxQuantityForVariants>(),
                getVariantSelectorProps = get<PackageUnitMapper>(),
                palletUnitConverter = get<PalletQuantityCalculator>(),
                soldByUseCase = get<SoldByBadgeUseCase>(),
                suggestedPriceUseCase = get<SuggestedPriceMapper>(),
                dealsMessageUseCase = get<DealsMessageUseCase>()
            )
        }

        // AnalyticsRepositoryImpl and ProductListViewModel (as analyticsTracker) each receive a
        // separate SegmentFiltersUseCase, so nothing held in one instance is seen by the other.
        factory { SegmentFiltersUseCase() }

        // The bind makes this factory the provider for AnalyticsRepository as well, which is what
        // ItemsViewModel and ProductListViewModel request. Being a factory, each of those view
        // models gets its own instance.
        factory {
            // The cartUseCase here resolves the products-page CartUseCase factory above, so each
            // analytics repository owns its own cart use case.
            AnalyticsRepositoryImpl(
                segmentTracker = get<AnalyticsTracker>(),
                configUseCase = get<ConfigUseCase>(),
                accountUseCase = get<AccountUseCase>(),
                palletRepository = get<PalletRepository>(),
                segmentFiltersUseCase = get<SegmentFiltersUseCase>(),
                cartUseCase = get<CartUseCase>(),
                getVolumeInfoFormatted = get<DescriptionFormatter>()
            )
        } bind AnalyticsRepository::class

        // A single, so the one VendorStoreRepository and the UserRepository it receives stay alive
        // for the lifetime of the Koin container.
        single {
            VendorStoreRepository(get<UserRepository>())
        }

        // Every ProductListViewModel receives this same holder as productPagingUseCase, so
        // whatever it keeps outlives any one view model and is seen by the next.
        single {
            ProductsSessionHolder()
        }

        // ViewModels
        viewModel {
            // The dispatcher comes from DispatcherProvider.defaultDispatcher, read when the view
            // model is created rather than looked up in Koin, so a module override cannot replace
            // it. convertUnitToPallets and convertPalletsToUnit are two different types that cover
            // the two directions of conversion.
            ItemsViewModel(
                productCellMapper = get<ProductCellMapper>(),
                itemsSegment = get<AnalyticsRepository>(),
                cartUseCase = get<CartUseCase>(),
                itemDiscountMapper = get<ItemPriceMapper>(),
                getStockInfoUseCase = get<StockInfoUseCase>(),
                itemMapper = get<SearchProductMapper>(),
                browseConfig = get<BrowseFirebaseRemoteConfigProvider>(),
                dispatcher = DispatcherProvider.defaultDispatcher,
                partnerStoreUseCase = get<PartnerStoreUseCase>(),
                unitOfMeasurementUseCase = get<ItemContainerNameFormatter>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                searchProductRepositoryControlUseCase = get<SearchProductRepositoryControlUseCase>(),
                palletsRepository = get<PalletRepository>(),
                convertUnitToPallets = get<ConvertUnitToPalletsUseCase>(),
                convertPalletsToUnit = get<PalletQuantityCalculator>(),
                sortFilterRepository = get<SortFilterRepository>(),
                getSignedUrlUseCase = get<GetSignedUrlUseCase>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>()
            )
        }

        viewModel {
            // palletQuantityCalculator and palletUnitConverter both request
            // PalletQuantityCalculator, and because it is a factory they are two distinct objects.
            // The DispatcherProvider object itself is passed as navigator, and PalletRepository
            // fills booleanStateHolder.
            ProductListViewModel(
                interactor = get<AnalyticsRepository>(),
                cartUseCase = get<BrowseCartUseCase>(),
                inventoryUseCase = get<StockInfoUseCase>(),
                flags = get<BrowseFlags>(),
                navigator = DispatcherProvider,
                accountUseCase = get<AccountUseCase>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                booleanStateHolder = get<PalletRepository>(),
                palletQuantityCalculator = get<PalletQuantityCalculator>(),
                sortFilterRepository = get<SortFilterRepository>(),
                productCellMapperCompose = get<ProductCellMapperCompose>(),
                stepQuantityAdjuster = get<StepQuantityAdjuster>(),
                stepQuantityAdjusterF = get<StepQuantityDecrementer>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getItemsUseCase = get<GetItemsUseCase>(),
                productPagingUseCase = get<ProductsSessionHolder>(),
                getSignedUrlUseCase = get<GetSignedUrlUseCase>(),
                productListPagination = get<SessionStore>(),
                quantityFormatter = get<DefaultFormatter>(),
                palletUnitConverter = get<PalletQuantityCalculator>(),
                analyticsTracker = get<SegmentFiltersUseCase>(),
                isDtaasAccountUseCase = get<IsDtaasAccountUseCase>(),
                browseBreadcrumbsUseCase = get<BreadcrumbsUseCase>()
            )
        }

        viewModel {
            // Unlike ItemsViewModel, which gets DispatcherProvider.defaultDispatcher, this
            // receives the whole DispatcherProvider object and talks to CategoryRepository
            // directly.
            CategoryViewModel(
                categorySegment = get<CategorySegment>(),
                categoryRepository = get<CategoryRepository>(),
                showAllCategoriesUseCase = get<BrowseCategoryConfig>(),
                browseFirebase = get<BrowseFirebaseRemoteConfigProvider>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                dispatcher = DispatcherProvider,
                mapper = get<CategoryUiMapper>(),
                accountUseCase = get<AccountUseCase>()
            )
        }
        viewModel {
            // This variant loads categories through GetCategoriesUseCase and adds breadcrumbs and
            // the delivery experiment use case.
            CategoryViewModelCompose(
                categorySegment = get<CategorySegment>(),
                getCategoriesUseCase = get<GetCategoriesUseCase>(),
                dispatcher = DispatcherProvider,
                mapper = get<CategoryUiMapper>(),
                accountUseCase = get<AccountUseCase>(),
                breadcrumbsUseCase = get<BreadcrumbsUseCase>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
            )
        }
        // ItemsViewModel and ProductCellMapperCompose both request ItemPriceMapper. Its place
        // after them in the block has no effect, since lookups go by type.
        factory {
            ItemPriceMapper(
                priceUseCase = get<PriceUseCase>(),
                checkSteppedDiscountPriceUseCase = get<CheckSteppedDiscountPriceUseCase>(),
                browseFlags = get<BrowseFlags>()
            )
        }

        // The bind makes get<ModuleDeepLinkHandler>() and get<BrowseConfigRepository>() return the
        // same single instance.
        single {
            BrowseConfigRepository(
                remoteConfig = get<BrowseFirebaseRemoteConfigProvider>()
            )
        } bind ModuleDeepLinkHandler::class
    } + DiModules.modules + BrowseCommonsDI.modules + BeesProductsPageDefaults.module
        /**
         * Outside code can read the list but cannot replace it. Only ProductsPageDI itself could
         * reassign it.
         */
        private set
}

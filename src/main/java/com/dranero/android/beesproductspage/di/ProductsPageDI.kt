package com.dranero.android.beesproductspage.di

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesproductspage.analytics.data.repositories.AnalyticsRepositoryImpl
import com.dranero.android.beesproductspage.features.plp.presentation.ProductCellMapperCompose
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
import unnamed.AlternateStepQuantityAdjuster
import unnamed.AnalyticsLogger
import unnamed.BooleanStateHolder
import unnamed.BrowseCategoryConfig
import unnamed.BrowseConfigRepository
import unnamed.BrowseFlags
import unnamed.CategoriesRepository
import unnamed.CategoryUiMapper
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.ConfigRepository
import unnamed.ContainerNameUseCase
import unnamed.DealsMessageUseCase
import unnamed.DefaultFormatter
import unnamed.DescriptionFormatter
import unnamed.DiModules
import unnamed.DiscountCueProvider
import unnamed.DispatcherProvider
import unnamed.FifoInfoStore
import unnamed.FirstLaunchHelper
import unnamed.GetQuantifierStateUseCase
import unnamed.ItemBfsDiscountMapper
import unnamed.ItemContainerNameFormatter
import unnamed.ItemDiscountMapper
import unnamed.ItemsRepository
import unnamed.ModuleDeepLinkHandler
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PalletUnitConverter
import unnamed.ProductAnalyticsHelper
import unnamed.ProductBadgeUseCase
import unnamed.ProductListAnalyticsTracker
import unnamed.ProductListPagination
import unnamed.ProductPagingUseCase
import unnamed.ProductsConfigUseCase
import unnamed.ProductsDataSource
import unnamed.ProductsNavigator
import unnamed.ProductsPageDefaults
import unnamed.ProductsSessionHolder
import unnamed.QuantityFormatter
import unnamed.QuantityPropsUseCase
import unnamed.QuantityValidator
import unnamed.SearchProductMapper
import unnamed.SessionStore
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import unnamed.StepQuantityAdjuster
import unnamed.StockAvailabilityChecker
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

object ProductsPageDI {
    /**
     * The value is this module followed by the DiModules, BrowseCommonsDI and ProductsPageDefaults
     * module lists. Koin resolves every get lazily, so a type that none of these lists defines
     * fails only when the first definition needing it is created, not when the modules load.
     */
    var modules: List<Module> = module {
        factory {
            CartUseCase(
                cartLogger = get<CartLogger>(),
                cartRepository = get<CartRepository>()
            )
        }

        factory {
            ProductCellMapper(
                context = get<Context>(),
                stockInfoUseCase = get<StockInfoUseCase>(),
                discountCueProvider = get<DiscountCueProvider>(),
                palletRepository = get<PalletRepository>(),
                booleanStateHolder = get<BooleanStateHolder>(),
                containerNameFormatter = get<ItemContainerNameFormatter>(),
                partnerStoreUseCase = get<ShopexPartnerStoreUseCase>(),
                productBadgeUseCase = get<ProductBadgeUseCase>(),
                dealsMessageUseCase = get<DealsMessageUseCase>(),
                browseFlags = get<BrowseFlags>(),
                productsConfigUseCase = get<ProductsConfigUseCase>()
            )
        }

        factory { DefaultFormatter() }

        factory {
            QuantityValidator(
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                quantityStateUseCase = get<GetQuantifierStateUseCase>(),
                browseFlags = get<BrowseFlags>()
            )
        }

        factory { SessionStore() }

        // A factory, so each category view model gets its own CategorySegment rather than a shared
        // one.
        factory<CategorySegment> {
            CategorySegment(
                analyticsTracker = get<AnalyticsTracker>()
            )
        }

        factory { CategoryUiMapper() }

        factory {
            FirstLaunchHelper(
                fifoInfoStore = get<FifoInfoStore>()
            )
        }

        factory { SearchProductMapper() }

        factory {
            BrowseCategoryConfig(
                remoteConfig = get<BrowseFirebaseRemoteConfigProvider>()
            )
        }

        factory {
            GetCategoriesUseCase(
                categoryRepository = get<CategoriesRepository>(),
                browseFlags = get<BrowseFlags>(),
                productsConfigUseCase = get<ProductsConfigUseCase>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
            )
        }

        factory {
            GetItemsUseCase(
                itemsRepository = get<ItemsRepository>(),
                browseFlags = get<BrowseFlags>(),
                productsConfigUseCase = get<ProductsConfigUseCase>(),
                analytics = get<AnalyticsLogger>()
            )
        }

        factory {
            ConfigRepository(
                configUseCase = get<ConfigUseCase>()
            )
        }

        factory {
            ItemContainerNameFormatter(
                browseFlags = get<BrowseFlags>(),
                containerNameUseCase = get<ContainerNameUseCase>()
            )
        }

        factory {
            SearchSortUseCase(
                configUseCase = get<ConfigUseCase>(),
                partnerStoreUseCase = get<PartnerStoreUseCase>()
            )
        }

        factory {
            IsDtaasAccountUseCase(
                accountUseCase = get<AccountUseCase>(),
                accountRelationshipsUseCase = get<AccountRelationshipsUseCase>()
            )
        }

        factory {
            // Android hands back one shared SharedPreferences object per file name within a
            // process, so every FifoInfoStore made by this factory sees the same stored values.
            // Renaming the file leaves values already saved under the old name unread.
            // androidContext() requires Koin to have been started with an Android context.
            FifoInfoStore(androidContext().getSharedPreferences("ppSharedPreferences", Context.MODE_PRIVATE))
        }

        factory {
            ProductCellMapperCompose(
                searchProductMapper = get<SearchProductMapper>(),
                stockInfoUseCase = get<StockInfoUseCase>(),
                discountCueProvider = get<DiscountCueProvider>(),
                outOfStockChecker = get<OutOfStockChecker>(),
                advancedDatesUseCase = get<AdvancedDatesUseCase>(),
                itemDiscountMapper = get<ItemDiscountMapper>(),
                containerNameFormatter = get<ItemContainerNameFormatter>(),
                descriptionFormatter = get<DescriptionFormatter>(),
                quantityPropsUseCase = get<QuantityPropsUseCase>(),
                stockAvailabilityChecker = get<StockAvailabilityChecker>(),
                getMaxQuantityForVariants = get<GetMaxQuantityForVariants>(),
                packageUnitMapper = get<PackageUnitMapper>(),
                palletUnitConverter = get<PalletUnitConverter>(),
                soldByUseCase = get<SoldByUseCase>(),
                itemBfsDiscountMapper = get<ItemBfsDiscountMapper>(),
                dealsMessageUseCase = get<DealsMessageUseCase>()
            )
        }

        factory { ProductAnalyticsHelper() }

        // The bind makes this factory the provider for ProductsDataSource as well, which is what
        // ItemsViewModel and ProductListViewModel request. Being a factory, each of those view
        // models gets its own instance.
        factory {
            AnalyticsRepositoryImpl(
                analyticsTracker = get<AnalyticsTracker>(),
                configUseCase = get<ConfigUseCase>(),
                accountUseCase = get<AccountUseCase>(),
                booleanStateHolder = get<BooleanStateHolder>(),
                analyticsHelper = get<ProductAnalyticsHelper>(),
                cartUseCase = get<CartUseCase>(),
                formatter = get<DescriptionFormatter>()
            )
        } bind ProductsDataSource::class

        // Held as a single, so the same repository is shared by every consumer for as long as the
        // Koin context lives.
        single {
            VendorStoreRepository(get<UserRepository>())
        }

        // A single, so whatever this holder keeps outlives any one screen or view model.
        single {
            ProductsSessionHolder()
        }

        // ViewModels
        viewModel {
            ItemsViewModel(
                itemMapper = get<ProductCellMapper>(),
                analyticsRepository = get<ProductsDataSource>(),
                cartUseCase = get<CartUseCase>(),
                itemDiscountMapper = get<ItemDiscountMapper>(),
                inventoryUseCase = get<StockInfoUseCase>(),
                searchProductMapper = get<SearchProductMapper>(),
                remoteConfig = get<BrowseFirebaseRemoteConfigProvider>(),
                defaultDispatcher = DispatcherProvider.defaultDispatcher(),
                partnerStoreUseCase = get<PartnerStoreUseCase>(),
                containerNameFormatter = get<ItemContainerNameFormatter>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                itemsRepository = get<ItemsRepository>(),
                booleanStateHolder = get<BooleanStateHolder>(),
                palletRepository = get<PalletRepository>(),
                palletQuantityCalculator = get<PalletQuantityCalculator>(),
                sortFilterRepository = get<SortFilterRepository>(),
                getSignedUrlUseCase = get<GetSignedUrlUseCase>(),
                productConfigUseCase = get<ProductsConfigUseCase>()
            )
        }

        viewModel {
            ProductListViewModel(
                interactor = get<ProductsDataSource>(),
                cartUseCase = get<CartUseCase>(),
                inventoryUseCase = get<StockInfoUseCase>(),
                flags = get<BrowseFlags>(),
                navigator = get<ProductsNavigator>(),
                accountUseCase = get<AccountUseCase>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                booleanStateHolder = get<BooleanStateHolder>(),
                palletQuantityCalculator = get<PalletQuantityCalculator>(),
                sortFilterRepository = get<SortFilterRepository>(),
                productCellMapperCompose = get<ProductCellMapperCompose>(),
                stepQuantityAdjuster = get<StepQuantityAdjuster>(),
                stepQuantityAdjusterF = get<AlternateStepQuantityAdjuster>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getItemsUseCase = get<GetItemsUseCase>(),
                productPagingUseCase = get<ProductPagingUseCase>(),
                getSignedUrlUseCase = get<GetSignedUrlUseCase>(),
                productListPagination = get<ProductListPagination>(),
                quantityFormatter = get<QuantityFormatter>(),
                palletUnitConverter = get<PalletUnitConverter>(),
                analyticsTracker = get<ProductListAnalyticsTracker>(),
                isDtaasAccountUseCase = get<IsDtaasAccountUseCase>(),
                browseBreadcrumbsUseCase = get<BreadcrumbsUseCase>()
            )
        }

        viewModel {
            CategoryViewModel(
                segment = get<CategorySegment>(),
                categoryRepository = get<CategoryRepository>(),
                browseCategoryConfig = get<BrowseCategoryConfig>(),
                remoteConfig = get<BrowseFirebaseRemoteConfigProvider>(),
                productsConfigUseCase = get<ProductsConfigUseCase>(),
                productsNavigator = get<ProductsNavigator>(),
                mapper = get<CategoryUiMapper>(),
                accountUseCase = get<AccountUseCase>()
            )
        }
        viewModel {
            CategoryViewModelCompose(
                segment = get<CategorySegment>(),
                getCategoriesUseCase = get<GetCategoriesUseCase>(),
                productsNavigator = get<ProductsNavigator>(),
                mapper = get<CategoryUiMapper>(),
                accountUseCase = get<AccountUseCase>(),
                breadcrumbsUseCase = get<BreadcrumbsUseCase>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
            )
        }
        factory {
            ItemDiscountMapper(
                priceUseCase = get<PriceUseCase>(),
                checkSteppedDiscountPriceUseCase = get<CheckSteppedDiscountPriceUseCase>(),
                browseFlags = get<BrowseFlags>()
            )
        }

        // One shared instance answers both BrowseConfigRepository and ModuleDeepLinkHandler
        // requests, so both types see the same state.
        single {
            BrowseConfigRepository(
                remoteConfig = get<BrowseFirebaseRemoteConfigProvider>()
            )
        } bind ModuleDeepLinkHandler::class
    } + DiModules.modules + BrowseCommonsDI.modules + ProductsPageDefaults.module
        /**
         * Only this object can reassign the list; other code can read it but not replace it.
         */
        private set
}

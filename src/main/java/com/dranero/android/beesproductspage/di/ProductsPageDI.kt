package com.dranero.android.beesproductspage.di

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesproductspage.analytics.data.repositories.AnalyticsRepositoryImpl
import com.dranero.android.beesproductspage.features.plp.presentation.ProductListViewModel
import com.dranero.android.beesproductspage.ui.category.CategorySegment
import com.dranero.android.beesproductspage.ui.category.compose.CategoryViewModelCompose
import com.dranero.android.beesproductspage.usecases.cart.CartUseCase
import com.dranero.android.beesproductspage.usecases.category.GetCategoriesUseCase
import com.dranero.android.beesproductspage.usecases.items.GetItemsUseCase
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.beesproductspage.usecases.items.VendorStoreRepository
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsecommons.usecases.cart.CartUseCase as BrowseCartUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import com.dranero.android.sdk.analytics.AnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AdvancedDatesUseCase2
import unnamed.AnalyticsLogger
import unnamed.AnalyticsRepository
import unnamed.BrowseCategoryConfig
import unnamed.BrowseFlags
import unnamed.CategoriesRepository
import unnamed.CategoryUiMapper
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.ContainerNameUseCase
import unnamed.DealsMessageUseCase
import unnamed.DescriptionFormatter
import unnamed.DiModules
import unnamed.DiscountCueProvider
import unnamed.DispatcherProvider
import unnamed.FifoInfoStore
import unnamed.GetQuantifierStateUseCase2
import unnamed.ItemContainerNameFormatter
import unnamed.ItemDiscountMapper2
import unnamed.OptimizelyFeatureFlag
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PalletsChipControlUseCase
import unnamed.PromotionPriceMapper3
import unnamed.QuantifierPickerMapper
import unnamed.QuantityPropsUseCase
import unnamed.SearchProductMapper
import unnamed.SearchProductRepositoryControlUseCase
import unnamed.SegmentFiltersUseCase
import unnamed.SoldByUseCase2
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityAdjuster2
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

object ProductsPageDI {
    /**
     * The value is this module followed by the DiModules and BrowseCommonsDI module lists. Koin
     * resolves every get lazily, so a type that none of these lists defines fails only when the
     * first definition needing it is created, not when the modules load.
     */
    var modules: List<Module> = module {
        factory {
            CartUseCase(
                logger = get<CartLogger>(),
                cartRepository = get<CartRepository>()
            )
        }

        factory {
            QuantifierPickerMapper(
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getQuantifierStateUseCase = get<GetQuantifierStateUseCase2>(),
                browseFlags = get<BrowseFlags>()
            )
        }

        // A factory, so each category view model gets its own CategorySegment rather than a shared
        // one.
        factory<CategorySegment> {
            CategorySegment(
                segmentTracker = get<AnalyticsTracker>()
            )
        }

        factory { CategoryUiMapper() }

        factory { SearchProductMapper() }

        factory {
            BrowseCategoryConfig(
                configProvider = get<BrowseFirebaseRemoteConfigProvider>()
            )
        }

        factory {
            GetCategoriesUseCase(
                categoriesRepository = get<CategoriesRepository>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
            )
        }

        factory {
            GetItemsUseCase(
                searchProductRepositoryControl = get<SearchProductRepositoryControlUseCase>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                sdkLog = get<AnalyticsLogger>()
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
                settings = get<ConfigUseCase>(),
                partnerStoreUseCase = get<PartnerStoreUseCase>()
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
                getStockInfoUseCase = get<StockInfoUseCase>(),
                discountCuesUseCase = get<DiscountCueProvider>(),
                palletsChipControlUseCase = get<PalletsChipControlUseCase>(),
                advancedDatesUseCase = get<AdvancedDatesUseCase2>(),
                itemDiscountMapper = get<PromotionPriceMapper3>(),
                unitOfMeasurementUseCase = get<UnitOfMeasurementUseCase>(),
                getVolumeInfoFormatted = get<DescriptionFormatter>(),
                getQuantityPropsUseCase = get<QuantityPropsUseCase>(),
                getOutOfStockPropsUseCase = get<OutOfStockChecker>(),
                getMaxQuantityForVariants = get<GetMaxQuantityForVariants>(),
                getVariantSelectorProps = get<PackageUnitMapper>(),
                soldByUseCase = get<SoldByUseCase2>(),
                palletUnitConverter = get<PalletQuantityCalculator>(),
                suggestedPriceUseCase = get<ItemDiscountMapper2>(),
                dealsMessageUseCase = get<DealsMessageUseCase>()
            )
        }

        factory { SegmentFiltersUseCase() }

        // The bind makes this factory the provider for AnalyticsRepository as well. Being a
        // factory, each consumer gets its own instance.
        factory {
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

        // Held as a single, so the same repository is shared by every consumer for as long as the
        // Koin context lives.
        single {
            VendorStoreRepository(get<UserRepository>())
        }

        // ViewModels
        viewModel {
            ProductListViewModel(
                cartUseCase = get<BrowseCartUseCase>(),
                inventoryUseCase = get<StockInfoUseCase>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                productCellMapperCompose = get<ProductCellMapperCompose>(),
                stepQuantityAdjuster = get<StepQuantityAdjuster>(),
                stepQuantityAdjusterF = get<StepQuantityAdjuster2>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getItemsUseCase = get<GetItemsUseCase>()
            )
        }

        viewModel {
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
        factory {
            PromotionPriceMapper3(
                priceUseCase = get<PriceUseCase>(),
                checkSteppedDiscountPriceUseCase = get<CheckSteppedDiscountPriceUseCase>(),
                browseFlags = get<BrowseFlags>()
            )
        }
    } + DiModules.modules + BrowseCommonsDI.modules
        /**
         * Only this object can reassign the list; other code can read it but not replace it.
         */
        private set
}

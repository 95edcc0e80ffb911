package com.dranero.android.beesproductspage.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesproductspage.features.details.presentation.ProductDetailsViewModelCompose
import com.dranero.android.beesproductspage.features.plp.presentation.ProductListViewModel
import com.dranero.android.beesproductspage.usecases.details.DetailsMarketplaceUseCase
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.beesproductspage.usecases.items.GetItemsUseCase
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import com.dranero.android.beesproductspage.ui.category.CategorySegment
import com.dranero.android.beesproductspage.ui.category.compose.CategoryViewModelCompose
import com.dranero.android.beesproductspage.usecases.category.GetCategoriesUseCase
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.CategoriesRepository
import unnamed.CategoryUiMapper
import unnamed.DispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AnalyticsLogger
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.OptimizelyFeatureFlag
import unnamed.SearchProductRepositoryControlUseCase
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityAdjuster2
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The product pages' definitions, loaded from the app's start: the details and list use cases and
 * the Compose details, list and category pages' view models. (`ProductsPageDI`, the products pages'
 * aggregator, waits for the legacy view models it also binds.)
 */
object ProductPagesModules {
    val module: Module = module {
        factory {
            DetailsMarketplaceUseCase(
                browseFirebaseRemoteConfigProvider = get<BrowseFirebaseRemoteConfigProvider>(),
                repository = get<ItemsRepository>(),
                dealsPromotionsRepositoryV3 = get<DealsPromotionsRepositoryV3>(),
                dealsCombosRepositoryV3 = get<ComboInventoryRepository>()
            )
        }

        factory {
            GetDetailsUseCase(
                browseFlags = get<BrowseFlags>(),
                browseFirebaseRemoteConfigProvider = get<BrowseFirebaseRemoteConfigProvider>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                repository = get<ItemsRepository>(),
                v3UseCase = get<DetailsMarketplaceUseCase>()
            )
        }

        factory {
            SearchSortUseCase(
                settings = get<ConfigUseCase>(),
                partnerStoreUseCase = get<PartnerStoreUseCase>()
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

        viewModel {
            ProductListViewModel(
                cartUseCase = get<CartUseCase>(),
                inventoryUseCase = get<StockInfoUseCase>(),
                searchSortUseCase = get<SearchSortUseCase>(),
                productCellMapperCompose = get<ProductCellMapperCompose>(),
                stepQuantityAdjuster = get<StepQuantityAdjuster>(),
                stepQuantityAdjusterF = get<StepQuantityAdjuster2>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>(),
                getItemsUseCase = get<GetItemsUseCase>()
            )
        }

        factory {
            CategorySegment(segmentTracker = getOrNull<AnalyticsTracker>())
        }

        factory { CategoryUiMapper() }

        factory {
            GetCategoriesUseCase(
                categoriesRepository = get<CategoriesRepository>(),
                browseFlags = get<BrowseFlags>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                zeDeliveryExperimentUseCase = get<ZeDeliveryExperimentUseCase>()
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

        viewModel {
            ProductDetailsViewModelCompose(
                getDetailsUseCase = get<GetDetailsUseCase>(),
                cartUseCase = get<CartUseCase>(),
                productCellMapper = get<ProductCellMapperCompose>(),
                stockInfoUseCase = get<StockInfoUseCase>(),
                increaseQuantity = get<StepQuantityAdjuster>(),
                decreaseQuantity = get<StepQuantityAdjuster2>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>()
            )
        }
    }
}

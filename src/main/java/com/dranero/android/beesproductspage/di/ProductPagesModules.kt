package com.dranero.android.beesproductspage.di

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesproductspage.features.details.presentation.ProductDetailsViewModelCompose
import com.dranero.android.beesproductspage.usecases.details.DetailsMarketplaceUseCase
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.OptimizelyFeatureFlag
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityAdjuster2
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The product details' definitions, loaded from the app's start: the details use cases and the
 * Compose details page's view model, which `ProductsPageDI` (the list and category pages') does
 * not bind.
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

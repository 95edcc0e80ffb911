package com.dranero.android.beesproductspage.di

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesproductspage.features.details.presentation.ProductDetailsViewModelCompose
import com.dranero.android.beesproductspage.usecases.details.DetailsMarketplaceUseCase
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.OptimizelyFeatureFlag
import unnamed.PpConfigRepository
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityAdjuster2
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The product pages' definitions that `ProductsPageDI` (loaded with it from the app's start) does
 * not hold: the details page's use cases and view model, the units-to-pallets conversion and the
 * PAR lists' settings (`RioModule`'s view models take them).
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

        // Units to pallets, which the legacy product cell and list take (ProductsPageDI names them).
        factory { ConvertUnitToPalletsUseCase(get()) }

        // The products pages' preferences file, which FifoInfoStore shares.
        single {
            PpConfigRepository(androidContext().getSharedPreferences("ppSharedPreferences", Context.MODE_PRIVATE))
        }
    }
}

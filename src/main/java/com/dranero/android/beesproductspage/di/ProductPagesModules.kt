/*
 * Koin definitions for the product details pages and two shared helpers. The marketplace and
 * details use cases feed the Compose details view model. The legacy details view model draws on a
 * repository over the cart, on label, table and price-step helpers, and on a props mapper built
 * from sixteen collaborators. Koin resolves each `get` lazily when an instance is first asked for,
 * so the order of definitions inside the block does not matter, only that every requested type is
 * declared in some loaded module. `factory` builds a new instance per request, `viewModel` ties
 * one to its owner's view-model store, and `single` keeps one for the container.
 */
package com.dranero.android.beesproductspage.di

import android.content.Context
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.DealsPromotionsRepositoryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.items.ItemsRepository
import com.dranero.android.beesproductspage.features.details.presentation.ProductDetailsViewModelCompose
import com.dranero.android.beesproductspage.pdp.repository.TruckRepository
import com.dranero.android.beesproductspage.ui.details.ProductDetailsViewModel
import com.dranero.android.beesproductspage.usecases.details.PdpComponentPropsMapper
import com.dranero.android.beesproductspage.usecases.items.ProductCellMapper
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.variants.GetMaxQuantityForVariants
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import com.dranero.android.beesproductspage.usecases.details.DetailsMarketplaceUseCase
import com.dranero.android.beesproductspage.usecases.details.GetDetailsUseCase
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ProductAdvancedDatesUseCase
import unnamed.AnalyticsRepository
import unnamed.BrowseFlags
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.ComboInventoryRepository
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.DefaultQuantityLimits
import unnamed.DetailsQuantityEditorPropsUseCase
import unnamed.DiscountCueProvider
import unnamed.ItemContainerNameFormatter
import unnamed.SuggestedPriceMapper
import unnamed.OutOfStockChecker
import unnamed.PackageUnitMapper
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.PalletsChipControlUseCase
import unnamed.PriceStepsResolver
import unnamed.ProductDetailMapper
import unnamed.ItemPriceMapper
import unnamed.QuantityPropsUseCase
import unnamed.StockLabelFactory
import unnamed.OptimizelyFeatureFlag
import unnamed.PpConfigRepository
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The product pages' definitions that `ProductsPageDI` (loaded with it from the app's start) does
 * not hold: the details pages' use cases and view models (the Compose and the legacy one), the
 * units-to-pallets conversion and the PAR lists' settings (`RioModule`'s view models take them).
 */
object ProductPagesModules {
    /**
     * Every definition here is unqualified, so each type is bound by its class alone; another
     * unnamed definition of the same type in a loaded module would clash with this one or replace
     * it.
     */
    val module: Module = module {
        factory {
            // Built anew for each request; GetDetailsUseCase below receives it as its v3UseCase,
            // together with the deals promotions and combo inventory repositories it was given.
            DetailsMarketplaceUseCase(
                browseFirebaseRemoteConfigProvider = get<BrowseFirebaseRemoteConfigProvider>(),
                repository = get<ItemsRepository>(),
                dealsPromotionsRepositoryV3 = get<DealsPromotionsRepositoryV3>(),
                dealsCombosRepositoryV3 = get<ComboInventoryRepository>()
            )
        }

        factory {
            // A new instance per request, so the Compose view model and the legacy view model each
            // get their own GetDetailsUseCase; it is given three flag sources, the items
            // repository and the marketplace use case above.
            GetDetailsUseCase(
                browseFlags = get<BrowseFlags>(),
                browseFirebaseRemoteConfigProvider = get<BrowseFirebaseRemoteConfigProvider>(),
                optimizelyFeatureFlag = get<OptimizelyFeatureFlag>(),
                repository = get<ItemsRepository>(),
                v3UseCase = get<DetailsMarketplaceUseCase>()
            )
        }

        viewModel {
            // Scoped to the requesting owner's view-model store; its quantity adjuster,
            // decrementer and validator are the types the view model's select path calls.
            ProductDetailsViewModelCompose(
                getDetailsUseCase = get<GetDetailsUseCase>(),
                cartUseCase = get<CartUseCase>(),
                productCellMapper = get<ProductCellMapperCompose>(),
                stockInfoUseCase = get<StockInfoUseCase>(),
                increaseQuantity = get<StepQuantityAdjuster>(),
                decreaseQuantity = get<StepQuantityDecrementer>(),
                validateQuantityUseCase = get<ValidateQuantityUseCase>()
            )
        }

        // The legacy details page: its cart, props and view model.
        factory { TruckRepository(get<CartRepository>()) }
        // This and the table mapper below take only BrowseFlags; the legacy view model receives
        // them as stockMessageUseCase and detailsTablePropsUseCase.
        factory { StockLabelFactory(get<BrowseFlags>()) }
        factory { ProductDetailMapper(get<BrowseFlags>()) }
        // Passed to PdpComponentPropsMapper; it receives the stock info use case together with the
        // default quantity limits.
        factory { DetailsQuantityEditorPropsUseCase(get<StockInfoUseCase>(), get<DefaultQuantityLimits>()) }
        factory {
            // PdpComponentPropsMapper and the legacy view model both take this as
            // detailsPromotionUseCase, but because it is a factory each of them gets a separate
            // instance.
            PriceStepsResolver(
                itemDiscountMapper = get<ItemPriceMapper>(),
                unitOfMeasurementUseCase = get<ItemContainerNameFormatter>(),
                checkSteppedDiscountPriceUseCase = get<CheckSteppedDiscountPriceUseCase>()
            )
        }
        factory {
            // Its ConvertUnitToPalletsUseCase, DetailsQuantityEditorPropsUseCase and
            // PriceStepsResolver come from definitions in this module; AdvancedDatesUseCase and
            // ProductAdvancedDatesUseCase are distinct bindings passed to different parameters.
            PdpComponentPropsMapper(
                productCellMapper = get<ProductCellMapper>(),
                detailsPriceUseCase = get<ItemPriceMapper>(),
                palletsChipControlUseCase = get<PalletsChipControlUseCase>(),
                convertUnitToPallets = get<ConvertUnitToPalletsUseCase>(),
                advancedDateUseCase = get<AdvancedDatesUseCase>(),
                detailsQuantityEditorPropsUseCase = get<DetailsQuantityEditorPropsUseCase>(),
                discountCuesUseCase = get<DiscountCueProvider>(),
                detailsPromotionUseCase = get<PriceStepsResolver>(),
                getStockInfoUseCase = get<StockInfoUseCase>(),
                advancedDatesUseCase = get<ProductAdvancedDatesUseCase>(),
                getQuantityPropsUseCase = get<QuantityPropsUseCase>(),
                getOutOfStockPropsUseCase = get<OutOfStockChecker>(),
                getVariantSelectorProps = get<PackageUnitMapper>(),
                getMaxQuantityForVariants = get<GetMaxQuantityForVariants>(),
                palletUnitConverter = get<PalletQuantityCalculator>(),
                suggestedPriceUseCase = get<SuggestedPriceMapper>()
            )
        }
        viewModel {
            // getAvailableProducts, getStockInfoUseCase and quantityAvailableUseCase are each
            // resolved by a separate get<StockInfoUseCase>() call; the same
            // PalletQuantityCalculator type serves as convertPalletsToUnit here and as
            // palletUnitConverter in the mapper.
            ProductDetailsViewModel(
                truckRepository = get<TruckRepository>(),
                segmentRepository = get<AnalyticsRepository>(),
                convertPalletsToUnit = get<PalletQuantityCalculator>(),
                getAvailableProducts = get<StockInfoUseCase>(),
                browseFirebase = get<BrowseFirebaseRemoteConfigProvider>(),
                getStockInfoUseCase = get<StockInfoUseCase>(),
                discountCuesUseCase = get<DiscountCueProvider>(),
                palletsRepository = get<PalletRepository>(),
                getDetailsUseCase = get<GetDetailsUseCase>(),
                detailsPriceUseCase = get<ItemPriceMapper>(),
                detailsTablePropsUseCase = get<ProductDetailMapper>(),
                detailsPromotionUseCase = get<PriceStepsResolver>(),
                stockMessageUseCase = get<StockLabelFactory>(),
                quantityAvailableUseCase = get<StockInfoUseCase>(),
                partnerStoreUseCaseShopex = get<PartnerStoreUseCase>(),
                configUseCase = get<ConfigUseCase>(),
                advancedDateUseCase = get<AdvancedDatesUseCase>(),
                pdpComponentPropsMapper = get<PdpComponentPropsMapper>()
            )
        }

        // Units to pallets, which the legacy product cell and list take (ProductsPageDI names them).
        factory { ConvertUnitToPalletsUseCase(get()) }

        // The products pages' preferences file, which FifoInfoStore shares.
        single {
            // androidContext() is the context given to Koin at start; MODE_PRIVATE keeps the file
            // to this app, and as a single every consumer reads and writes through the same
            // repository object.
            PpConfigRepository(androidContext().getSharedPreferences("ppSharedPreferences", Context.MODE_PRIVATE))
        }
    }
}

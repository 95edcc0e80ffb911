package com.dranero.android.deals.di

import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import com.dranero.android.deals.features.details.combodetails.ComboDetailsViewModel
import com.dranero.android.deals.features.details.deals.discount.DiscountDetailsViewModel
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsViewModel
import com.dranero.android.deals.features.details.interactivecombodetails.v1.InteractiveComboDetailsViewModel
import com.dranero.android.deals.features.details.mixmatch.MixMatchDetailsViewModel
import com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel as DiscountDetailsComposeViewModel
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsComposeViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AddQuantifierMapper
import unnamed.CartItemMapper
import unnamed.ComboItemMapper
import unnamed.DealDetailsMapper
import unnamed.DealsCellMapper
import unnamed.DealsSharedPricesMapper
import unnamed.ProductCellMapper2
import unnamed.ProductCellPropsMapper
import unnamed.PromotionAnalyticsMapper
import unnamed.PromotionMapper2
import unnamed.PromotionPriceMapper
import unnamed.PromotionPriceMapper4
import unnamed.TruckMapper

/**
 * Each viewModel entry is a factory scoped to a ViewModelStoreOwner. Koin builds one instance per
 * owner and reuses it across configuration changes. Every get() is resolved by type only when that
 * ViewModel is first requested, not when the module loads, so a missing or ambiguous definition
 * fails at runtime on opening the screen.
 */
val viewModelModule = module {
    // Named arguments keep each get() bound to its parameter, so reordering constructor parameters
    // cannot silently swap dependencies of the same type.
    viewModel { ComboDetailsViewModel(
        comboDetailsUseCase = get(),
        currentDate = get(),
        segmentTracker = get(),
        cartRepository = get(),
        firebaseConfigProvider = get(),
        truckRepository = get(),
        sharedPricesUseCase = get(),
        priceUseCase = get(),
        shouldEnableConfigurableCatalog = get()
    ) }
    viewModel { InteractiveComboDetailsViewModel(
        interactiveComboDetailUseCase = get(),
        sharedPricesUseCase = get(),
        currentDate = get(),
        segmentTracker = get(),
        truckRepository = get(),
        cartRepository = get(),
        priceUseCase = get(),
        userRepository = get(),
    ) }
    viewModel { FreeGoodsDetailsViewModel(
        cartActionDispatcher = get(),
        freeGoodsUseCase = get(),
        isEnableCatalogV2 = get(),
        discountSegment = get(),
        productTracker = get(),
        shouldShowConfigurableCatalog = get(),
        remoteConfigProvider = get(),
        truckRepository = get()
    ) }
    // This is the class from features.details.deals.discount. It is a different type from the
    // aliased DiscountDetailsComposeViewModel below, so Koin keeps the two definitions apart.
    viewModel { DiscountDetailsViewModel(
        cartActionDispatcher = get(),
        promotionsUseCase = get(),
        dealDetailUseCase = get(),
        discountSegment = get(),
        productTracker = get(),
        isEnableCatalogV2 = get(),
        truckRepository = get()
    ) }
    viewModel {
        MixMatchDetailsViewModel(
            dealDetailsMapper = get(),
            truckRepository = get(),
            mixMatchSegment = get(),
            productTracker = get(),
            searchConfigMapper = get(),
            dealDetailUseCase = get(),
            sortFilterRepository = get(),
            productListMapper = get(),
            firebaseConfigProvider = get()
        )
    }
    viewModel {
        ComboDetailsComposeViewModel(
            getComboDetailsUseCase = get(),
            getCartQuantityByIdUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            segmentTracker = get(),
            quantityAdjuster = get(),
            validateQuantityUseCase = get(),
            cartMapper = get(),
            comboCartStore = get(),
            productTracker = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    viewModel {
        // This class shares its simple name with DiscountDetailsViewModel above. The import alias
        // is what lets both be referenced in this file, and removing it stops compilation.
        DiscountDetailsComposeViewModel(
            getPromotionsUseCase = get(),
            cartUseCase = get(),
            dealDetailUseCase = get(),
            priceUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            segmentTracker = get(),
            quantityAdjuster = get(),
            dealDetailsViewedUseCase = get(),
            productTracker = get(),
            dispatcherProvider = get(),
            dealsCellMapper = get(),
            crossDiscountDetailsContract = get(),
            userRepository = get()
        )
    }
    viewModel {
        DiscountTableComposeViewModel(
            dealsSharedPricesMapper = get(),
            userRepository = get()
        )
    }
    viewModel {
        MixMatchDetailsComposeViewModel(
            dealDetailUseCase = get(),
            cartUseCase = get(),
            productMapper = get(),
            quantityAdjuster = get(),
            updateOrRemoveFromCartUseCase = get(),
            analyticsTracker = get(),
            sortFilterRepository = get(),
            segmentTracker = get(),
            productTracker = get(),
            dealsActions = get(),
            coroutineDispatcherProvider = get(),
            browseFlags = get()
        )
    }
}

private val repositoryModule = module { }

private val useCaseModule = module { }

/**
 * Factory gives a new mapper on every request, so no state is shared between callers. Each get()
 * is resolved by type at that moment, so declaration order here does not matter.
 */
private val mapperModule = module {
    factory { PromotionAnalyticsMapper() }
    factory { TruckMapper(get(), get(), get()) }
    factory { PromotionPriceMapper4(get(), get()) }
    factory { DealDetailsMapper(get(), get(), get()) }
    factory { PromotionPriceMapper() }
    factory { CartItemMapper(get(), get(), get(), get(), get(), get(), get()) }
    factory { ComboItemMapper(get(), get()) }
    factory { DealsCellMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DealsSharedPricesMapper(get(), get(), get(), get()) }
    factory { AddQuantifierMapper(get(), get(), get()) }
    factory { ProductCellPropsMapper(get(), get(), get(), get(), get()) }
    factory { PromotionMapper2(get()) }
    factory { ProductCellMapper2(get(), get(), get(), get(), get(), get()) }
}

private val segmentModule = module { }

private val moduleHandlers = module { }

/**
 * Koin's plus on modules builds a List<Module>. It is built once, so every call to getAllModules
 * returns the same list. Empty modules add no definitions.
 */
private val allModules = repositoryModule + viewModelModule + mapperModule + segmentModule + useCaseModule + moduleHandlers
fun getAllModules() = allModules

/*
 * Builds the Koin dependency graph for the deal detail screens, declaring how each view model, use
 * case and mapper is constructed from other graph entries. The view model module wires every
 * screen's view model by resolving each named constructor argument with get(), while the use case
 * and mapper modules register factories that the view models and other mappers draw from.
 * Repository, segment and handler modules are built from declaration blocks defined elsewhere in
 * the package. All six modules are joined into one list that getAllModules hands to Koin at
 * startup, so every type any get() asks for must be declared in one of them.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsScreenPropsMapper
import com.dranero.android.deals.features.details.combodetails.ComboDetailsViewModel
import com.dranero.android.deals.features.details.deals.discount.DiscountDetailsViewModel
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsViewModel
import com.dranero.android.deals.features.details.mixmatch.MixMatchDetailsViewModel
import com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel as DiscountDetailsComposeViewModel
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel.MixMatchDetailsComposeViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.dranero.android.deals.features.details.combodetails.domain.ComboQuantityAvailableUseCase
import com.dranero.android.deals.features.details.deals.domain.PromoFusionUseCase
import com.dranero.android.deals.features.details.deals.usecase.DealsUseCase
import com.dranero.android.deals.features.details.interactivecombodetails.domain.InteractiveCombosUseCase
import unnamed.AddQuantifierMapper
import unnamed.DealDetailsViewedUseCase
import unnamed.PromotionDescriptionUseCase
import unnamed.CartItemMapper
import unnamed.ComboItemMapper
import unnamed.DealDetailsMapper
import unnamed.DealsCellMapper
import unnamed.DealsSharedPricesMapper
import unnamed.ProductCellMapper
import unnamed.ProductCellPropsMapper
import unnamed.PromotionAnalyticsMapper
import unnamed.PromotionMapper
import unnamed.PromotionPriceMapper
import unnamed.PromotionPriceFormatter
import unnamed.DiscountTableMapper
import unnamed.SearchConfigMapper
import unnamed.TruckMapper

/**
 * Left public, unlike the other modules, so it can be referenced on its own as well as through
 * getAllModules.
 */
val viewModelModule = module {
    // Each viewModel entry ties the instance to the requesting Android ViewModelStoreOwner, so it
    // survives configuration changes and is rebuilt only for a new owner; the get() calls run at
    // that moment, so a missing binding fails when the screen first asks for its view model, not
    // at startup.
    viewModel { ComboDetailsViewModel(
        comboDetailsUseCase = get(),
        configUseCase = get(),
        comboQuantityAvailableUseCase = get(),
        volumeInfo = get(),
        dispatcher = get()
    ) }
    // Named arguments keep each get() bound to its parameter by name, so reordering the
    // constructor does not silently swap two dependencies of the same type.
    viewModel { FreeGoodsDetailsViewModel(
        dealsUseCase = get(),
        dealDetailsViewedUseCase = get(),
        volumeInfo = get(),
        browseFlags = get(),
        priceUseCase = get(),
        quantityUseCase = get(),
        segmentExecutor = get(),
        truckRepository = get(),
        promoFusionUseCase = get(),
        dispatcher = get()
    ) }
    // Resolves the non-Compose DiscountDetailsViewModel; the Compose class of the same simple name
    // is imported under the alias DiscountDetailsComposeViewModel so both can be registered side
    // by side.
    viewModel { DiscountDetailsViewModel(
        dealsUseCase = get(),
        priceUseCase = get(),
        checkSteppedDiscountPriceUseCase = get(),
        dealDetailsViewedUseCase = get(),
        promoFusionUseCase = get(),
        volumeInfo = get(),
        quantityEditorUseCase = get(),
        segmentExecutor = get(),
        truckRepository = get(),
        discountCuesUseCase = get(),
        dispatcher = get(),
        configUseCase = get(),
        firebase = get()
    ) }
    viewModel {
        MixMatchDetailsViewModel(
            mixMatchPropsMapper = get(),
            truckRepository = get(),
            segment = get(),
            segmentExecutor = get(),
            paginationConfig = get(),
            getMixMatchUseCase = get(),
            sortFilterRepository = get(),
            sortAndFilterInterceptor = get(),
            firebase = get()
        )
    }
    // Its comboDetailsScreenPropsMapper argument is satisfied by the ComboDetailsScreenPropsMapper
    // factory in the mapper module.
    viewModel {
        ComboDetailsComposeViewModel(
            getComboDetailsUseCase = get(),
            getCartQuantityByIdUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            trackCartInteraction = get(),
            handleQuantityUseCase = get(),
            validateQuantityUseCase = get(),
            comboDetailsScreenPropsMapper = get(),
            comboPropsMapper = get(),
            segmentExecutor = get(),
            dispatcher = get(),
        )
    }
    viewModel {
        DiscountDetailsComposeViewModel(
            getPromotionsUseCase = get(),
            cartFlowUseCase = get(),
            dealsUseCase = get(),
            priceUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            trackCartInteraction = get(),
            handleQuantityUseCase = get(),
            dealDetailsViewedUseCase = get(),
            segmentExecutor = get(),
            dispatcher = get(),
            discountDetailsPropsMapper = get(),
            crossDiscountDetailsTrayHandler = get(),
            userRepository = get()
        )
    }
    // Needs only a props mapper and the user repository, so it is the cheapest of these view
    // models to construct.
    viewModel {
        DiscountTableComposeViewModel(
            propsMapper = get(),
            userRepository = get()
        )
    }
    viewModel {
        MixMatchDetailsComposeViewModel(
            mixMatchUseCase = get(),
            cartFlowUseCase = get(),
            mapper = get(),
            handleQuantityUseCase = get(),
            updateOrRemoveFromCartUseCase = get(),
            dynamicFilterUseCase = get(),
            sortFilterRepository = get(),
            trackCartInteraction = get(),
            segmentExecutor = get(),
            dealsListener = get(),
            dispatcher = get(),
            browseFlags = get()
        )
    }
}

/**
 * Module body comes from the RepositoryModuleBlock declaration value instead of an inline lambda.
 */
private val repositoryModule = module(moduleDeclaration = RepositoryModuleBlock)

/**
 * Factories give every injection point a fresh instance, so no state is shared between two view
 * models that use the same use case.
 */
private val useCaseModule = module {
    // Positional get() calls take their type from the constructor parameter in that slot, so each
    // slot must have a matching definition in the graph.
    factory { DealsUseCase(get(), get(), get()) }
    factory { PromoFusionUseCase(get(), get(), get()) }
    factory { DealDetailsViewedUseCase(get()) }
    factory { InteractiveCombosUseCase(get(), get(), get(), get(), get()) }
    // No-argument constructors like this and PromotionDescriptionUseCase pull nothing from the
    // graph.
    factory { ComboQuantityAvailableUseCase() }
    factory { PromotionDescriptionUseCase() }
}

/**
 * Mappers also depend on one another through get(); for example, constructing DealsCellMapper
 * resolves ten entries, each built anew per request because every mapper here is a factory.
 */
private val mapperModule = module {
    factory { PromotionAnalyticsMapper() }
    factory { TruckMapper(get(), get(), get()) }
    factory { DiscountTableMapper(get(), get()) }
    factory { DealDetailsMapper(get(), get(), get()) }
    factory { PromotionPriceMapper() }
    factory { CartItemMapper(get()) }
    factory { ComboItemMapper(get(), get()) }
    factory { DealsCellMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DealsSharedPricesMapper(get(), get(), get(), get()) }
    factory { PromotionPriceFormatter(get(), get()) }
    factory { ComboDetailsScreenPropsMapper(get()) }
    factory { AddQuantifierMapper(get(), get(), get()) }
    factory { ProductCellPropsMapper(get(), get(), get(), get(), get()) }
    factory { PromotionMapper() }
    factory { ProductCellMapper(get(), get(), get(), get(), get(), get()) }
    factory { SearchConfigMapper(get()) }
}

/**
 * Module body comes from the SegmentModuleBlock declaration value.
 */
private val segmentModule = module(moduleDeclaration = SegmentModuleBlock)

/**
 * Module body comes from the ModuleHandlersBlock declaration value.
 */
private val moduleHandlers = module(moduleDeclaration = ModuleHandlersBlock)

/**
 * Module plus Module yields a List of modules, computed once when the file is initialised; if two
 * modules declared the same type, which definition wins would depend on this order and on Koin's
 * override setting.
 */
private val allModules = repositoryModule + viewModelModule + mapperModule + segmentModule + useCaseModule + moduleHandlers
/**
 * Returns the same precomputed list on every call, so repeated calls do not build new modules.
 */
fun getAllModules() = allModules

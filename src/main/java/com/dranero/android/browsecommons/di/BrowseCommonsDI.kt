/*
 * Collects the Koin modules for browse commons into one list. One module is declared here, and the
 * other DI objects' modules are appended to it, so loading this list loads their definitions too.
 * Most entries are factory definitions, so Koin builds a new instance every time one is requested;
 * the web-exclusives view model is the exception. Each get() call is resolved only when its
 * instance is requested. A definition therefore only has to be in the loaded graph by then, not
 * declared earlier in this block.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsedomain.di.BrowsePriceFactoryDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import com.dranero.android.browsecommons.webviewexclusive.WebViewExclusiveController
import com.dranero.android.browsecommons.webviewexclusive.ui.WebViewExclusiveComposeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CheckSteppedDiscountPriceUseCase
import unnamed.PalletQuantityCalculator
import unnamed.PalletsChipControlUseCase
import unnamed.PricePerContainerUnitMapper
import unnamed.PriceStepAdjuster
import unnamed.PromotionPriceComponentMapper
import unnamed.PromotionPriceFilter
import unnamed.PromotionPriceStepSelector
import unnamed.PromotionalPriceCreator
import unnamed.SessionRepository
import unnamed.SimplePriceCreator
import unnamed.SteppedDiscountRangeMapper

object BrowseCommonsDI {
    /**
     * Module + Module gives a List<Module>, and each further + appends a module or a list, so the
     * result is one flat list to pass to Koin.
     */
    val modules: List<Module> =
        module {
            // These entries pass named top-level values whose (Scope, ParametersHolder) shape
            // matches a Koin definition, so each one's construction logic is kept in its own file.
            factory(definition = DispatcherStoreFactory)
            factory(definition = DescriptionFormatterFactory)
            factory(definition = StockControlUseCaseFactory)
            factory(definition = PartnerStoreUseCaseFactory)
            factory(definition = DiscountCueProviderFactory)
            factory(definition = BrowseFlagsCheckerFactory)
            factory(definition = BrowseFlagsHolderFactory)
            factory(definition = GetSignedUrlUseCaseFactory)
            factory(definition = ChooserIntentFactoryFactory)
            factory(definition = BrowserIntentFactoryFactory)
            factory(definition = CartUseCaseFactory)
            factory(definition = QuantifierPickerMapperFactory)
            factory(definition = OutOfStockCheckerFactory)
            factory(definition = QuantityPropsUseCaseFactory)
            factory(definition = StockInfoUseCaseFactory)
            factory(definition = QuantifierStateMapperFactory)
            factory(definition = UnitOfMeasurementUseCaseFactory)
            factory(definition = ZeDeliveryExperimentUseCaseFactory)
            factory(definition = SuggestedPriceMapperFactory)
            factory(definition = DiscountCuesMapperFactory)
            factory(definition = ProductAdvancedDatesUseCaseFactory)
            factory(definition = BreadcrumbsUseCaseDefinition)
            factory(definition = ContractDdcExperimentDefinition)
            factory(definition = ProductCellMapperComposeDefinition)
            factory(definition = SearchProductMapper2Definition)
            factory(definition = ItemPriceMapperDefinition)
            factory(definition = PackageUnitMapperDefinition)
            factory(definition = MaxQuantityForVariantsDefinition)
            factory(definition = SoldByBadgeUseCaseDefinition)
            factory(definition = DealsMessageUseCaseDefinition)
            factory(definition = PriceUseCaseDefinition)
            factory(definition = BrowseCommonsMapperDefinition)
            factory(definition = BrowseFeatureUseCaseDefinition)
            factory(definition = CartBaseSalesUnitsDefinition)
            factory(definition = QuantifierPropsMapperDefinition)
            factory(definition = StockQuantityCalculatorDefinition)
            // In these inline definitions, each get() is resolved by the type of the constructor
            // parameter it fills, so the number of get() calls equals that constructor's argument
            // count.
            factory { PalletsChipControlUseCase() }
            factory { PalletQuantityCalculator(get()) }
            factory { CheckSteppedDiscountPriceUseCase() }
            factory { PriceStepAdjuster(get()) }
            factory { PromotionPriceFilter(get()) }
            factory { PromotionPriceStepSelector() }
            factory { PromotionalPriceCreator(get()) }
            factory { SteppedDiscountRangeMapper(get(), get()) }
            factory { PricePerContainerUnitMapper(get()) }
            factory { PromotionPriceComponentMapper(get(), get()) }
            factory { SimplePriceCreator(get()) }
            // The web-exclusives page.
            viewModel { WebViewExclusiveComposeViewModel(get()) }
            // androidContext() only works if Koin was started with an Android context; otherwise
            // resolving the controller fails at that point.
            factory { WebViewExclusiveController(androidContext()) }
            // Being a factory, each caller gets its own SessionRepository, so state held inside
            // one instance is not shared with other callers.
            factory { SessionRepository(get()) }
        } + BrowsePriceFactoryDI.module +
            SDKNetworkModuleDI.module +
            SDKFeatureFlagsModuleDI.modules +
            ShopexCommonsDI.getAllModules()
}

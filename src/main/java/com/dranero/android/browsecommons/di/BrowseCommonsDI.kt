package com.dranero.android.browsecommons.di

import com.dranero.android.browsedomain.di.BrowsePriceFactoryDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every factory below resolves its arguments with scope.get(), so the modules appended after the
 * local block must stay in this list. Dropping one leaves a get() with no definition, which fails
 * when that instance is resolved.
 */
object BrowseCommonsDI {
    /**
     * The local definitions come first, then the price, network, feature flag and shopex commons
     * modules.
     */
    val modules: List<Module> =
        module {
            factory(definition = DispatcherStoreFactory)
            factory(definition = DescriptionFormatterFactory)
            factory(definition = StockControlUseCaseFactory)
            factory(definition = PartnerStoreUseCaseFactory)
            factory(definition = DiscountCueProviderFactory)
            factory(definition = BrowseFlagsCheckerFactory)
            factory(definition = BrowseFlagsHolderFactory)
            factory(definition = GetSignedUrlUseCaseFactory)
            factory(definition = BrowserIntentFactory2Factory)
            factory(definition = BrowserIntentFactoryFactory)
            factory(definition = CartUseCaseFactory)
            factory(definition = QuantifierPickerMapperFactory)
            factory(definition = OutOfStockCheckerFactory)
            factory(definition = QuantityPropsUseCaseFactory)
            factory(definition = StockInfoUseCaseFactory)
            factory(definition = QuantifierStateMapperFactory)
            factory(definition = UnitOfMeasurementUseCaseFactory)
            factory(definition = ZeDeliveryExperimentUseCaseFactory)
            factory(definition = ItemDiscountMapper2Factory)
            factory(definition = DiscountCuesMapperFactory)
            factory(definition = AdvancedDatesUseCase2Factory)
            factory(definition = BreadcrumbsUseCaseDefinition)
            factory(definition = ContractDdcExperimentDefinition)
        } + BrowsePriceFactoryDI.module +
            SDKNetworkModuleDI.module +
            SDKFeatureFlagsModuleDI.modules +
            ShopexCommonsDI.getAllModules()
}

package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.analytics.SegmentOverviewAnalytics
import com.dranero.android.cart.components.external.experiment.tracking.ForgottenItemsTrackingImpl
import com.dranero.android.cart.components.external.experiment.usecase.ForgottenItemsUseCaseImpl
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import com.dranero.android.cart.data.provider.CartProvider
import com.dranero.android.cart.data.provider.ConfigurationProvider
import com.dranero.android.cart.data.provider.OverviewProviderImpl
import com.dranero.android.cart.usecase.CartInteractor
import com.dranero.android.cart.usecase.ConfigurationInteractor
import com.dranero.android.cart.usecase.EmptiesUseCaseImpl
import com.dranero.android.cart.usecase.OverviewInteractor
import com.dranero.android.cart.viewmodel.CartViewModel
import com.dranero.android.cart.viewmodel.OverviewViewModel
import com.dranero.android.cart.viewmodel.RouterViewModel
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.BulkEligibility
import unnamed.BulkSellersUseCase
import unnamed.CartComponentModule
import unnamed.CartComponentModuleImpl
import unnamed.CartConfigurationMapper
import unnamed.CartConfigurationProvider
import unnamed.CartDataSource
import unnamed.CartModule
import unnamed.CartOverviewMapper
import unnamed.CartRepository2
import unnamed.CartRepository3
import unnamed.CartRepository4
import unnamed.CartViewModelActions
import unnamed.CategoryMapper
import unnamed.ChargeMapper
import unnamed.CouponMapper
import unnamed.DeleteItemsUseCase
import unnamed.DeliveryDiscountMapper
import unnamed.DeliveryRangeInfoMapper
import unnamed.DiscountMapper
import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesOptInUseCase
import unnamed.EmptiesRequestMapper
import unnamed.EmptiesUseCase
import unnamed.FocusedDeliveryStepUseCase
import unnamed.FocusedDeliveryStepUseCaseImpl
import unnamed.ForgottenItems
import unnamed.ForgottenItemsTracking
import unnamed.FulfillmentMapper
import unnamed.GetOrderInfoUseCase
import unnamed.GetSellerNameUseCase
import unnamed.ItemsMapper
import unnamed.MessageMapper
import unnamed.MinimumOrderMapper
import unnamed.ModalMapper
import unnamed.ModuleDeepLinkHandler
import unnamed.OrderInfoMapper
import unnamed.OrderSummaryMapper
import unnamed.OverviewListener
import unnamed.PickupMapper
import unnamed.PostRemoteFlagsUseCase
import unnamed.PriceMapper
import unnamed.PriorityMapper
import unnamed.ProductMapper
import unnamed.RedeemablesMapper
import unnamed.RemoteFlagsMapper
import unnamed.RetrieveMinimumOrderFormatterUseCase
import unnamed.RetrieveMinimumOrderUseCase
import unnamed.SelectLocallyStepStateUseCase
import unnamed.SelectLocallyStepStateUseCaseImpl
import unnamed.SellerErrorMapper
import unnamed.SellerMapper
import unnamed.SellerNameMapper
import unnamed.SellerOverviewMapper
import unnamed.ShippingMapper
import unnamed.StandardMapper
import unnamed.SummaryUiMapper
import unnamed.SuspendResultSource
import unnamed.TaxesMapper

/**
 * Koin modules of the cart feature.
 */
object CartDI {

    /**
     * viewModel definitions live in the owner's ViewModelStore, with one instance per owner that
     * survives configuration changes.
     */
    val moduleModule = module {
        viewModel { RouterViewModel(get(), get()) }
        viewModel { OverviewViewModel(get()) }
        viewModel {
            OverviewComposeViewModel(
                overviewUseCase = get(),
                removeFromCartUseCase = get(),
                cartComposableFeatureToggleEnabledUseCase = get(),
                updateCartEntryItemUseCase = get(),
                cartTabTrackingUseCase = get(),
                suggestedItemsConfiguration = get(),
                suggestedItemsComposableFeatureToggleEnabledUseCase = get(),
                getProductDetails = get()
            )
        }
        viewModel {
            // Each get() resolves by the parameter's type, so reordering these named arguments
            // does not change the wiring.
            CartComposeViewModel(
                cartUseCase = get(),
                cartItemUseCase = get(),
                cartProductsUseCase = get(),
                removeFromCartUseCase = get(),
                emptiesUseCase = get(),
                canCheckout = get(),
                productCodesUseCase = get(),
                restoreForgottenItemsUseCase = get(),
                checkMarketingHeaderUseCase = get(),
                pushInAppRestoredProductsNotificationUseCase = get(),
                canCheckoutPreCheckoutUseCase = get(),
                buColorProvider = get(),
                experimentBaseConfiguration = get(),
                experimentsItemAttributesUseCase = get(),
                experimentEligibleForFirstOrderUseCase = get(),
                subtotalWithYieldValidationUseCase = get(),
                experimentBrandQualifierUseCase = get(),
                schemeDeliveryPriceUseCase = get(),
                schemeDeliveryPriceDeletedUseCase = get(),
            )
        }
        viewModel { CartViewModel(cartUseCase = get(), cartProductsUseCase = get(), canCheckout = get(), experimentBaseConfiguration = get(), experimentsItemAttributesUseCase = get(), experimentEligibleForFirstOrderUseCase = get(), experimentBrandQualifierUseCase = get(), schemeDeliveryPriceUseCase = get()) }
        viewModel { ForgottenItemsViewModel(get()) }

        // factory: every get() of CartViewModelActions builds a new instance, so no state is
        // shared between the view models that receive it.
        factory<CartViewModelActions> {
            CartViewModelActions(
                experimentBaseConfiguration = get(),
                experimentConfiguration = get(),
                removeFromCartUseCase = get(),
                isCartRemoveItemEnabledUseCase = get(),
                iPhoneChangesValidatedUseCase = get(),
                productCodesUseCase = get(),
                cartTabTrackingUseCase = get(),
                restoreForgottenItemsUseCase = get(),
                pushInAppRestoredProductsNotificationUseCase = get(),
                cartProductMinMaxQuantityValidationUseCase = get()
            )
        }

        single<CartComponentModule> {
            // androidContext() only works if Koin was started with an Android context, otherwise
            // resolving this throws. As a single, it keeps that context for the life of the Koin
            // context.
            CartComponentModuleImpl(androidContext())
        }
    }

    val providerModule = module {
        // The cast sets the registered type, so this resolves only as CartConfigurationProvider,
        // never as ConfigurationProvider. Each get() resolves by parameter type, and a missing
        // definition throws only when this factory first runs.
        factory { ConfigurationProvider(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) as CartConfigurationProvider }
        factory { OverviewProviderImpl(get(), get(), get()) as CartDataSource }
        factory {
            CartProvider(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            ) as CartRepository4
        }

        // Single instance, also resolvable as a deep link handler
        single {
            // single: one CartModule per Koin container, and the bind below lets that same
            // instance also be fetched as ModuleDeepLinkHandler.
            CartModule(get())
        } bind ModuleDeepLinkHandler::class
    }

    val useCasesModule = module {
        // Registered as CartRepository2, so asking for ConfigurationInteractor itself finds no
        // definition.
        factory { ConfigurationInteractor(get(), get()) as CartRepository2 }
        factory { OverviewInteractor(get(), get()) as SuspendResultSource }
        factory {
            EmptiesUseCaseImpl(
                cartRepository = get(),
                coroutineProvider = get()
            ) as EmptiesUseCase
        }
        // The explicit type argument registers CartInteractor only under CartRepository3, the same
        // effect as the casts in the other factories.
        factory<CartRepository3> {
            CartInteractor(
                coroutineProvider = get(),
                overviewProvider = get(),
                cartRepository = get(),
                configurationProvider = get(),
                emptiesUseCase = get()
            )
        }

        factory { GetOrderInfoUseCase(get()) }
        factory { PostRemoteFlagsUseCase(get(), get(), get()) }
        factory { RetrieveMinimumOrderUseCase(get(), get()) }
        factory { RetrieveMinimumOrderFormatterUseCase(get()) }
        factory { EmptiesOptInUseCase(get()) }

        factory {
            GetSellerNameUseCase(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory {
            DeleteItemsUseCase(
                get(),
                get(),
                get(),
                get()
            )
        }

        // These singles live as long as the Koin context, so any state they hold is shared by
        // every screen that injects them. Switching one to factory would give each consumer its
        // own copy.
        single<FocusedDeliveryStepUseCase> { FocusedDeliveryStepUseCaseImpl() }
        single { BulkSellersUseCase(get(), get()) }
        single { BulkEligibility(get(), get(), get(), get(), get()) }
        // This one is a factory, so unlike the singles above, each injection gets a fresh
        // instance.
        factory<SelectLocallyStepStateUseCase> { SelectLocallyStepStateUseCaseImpl() }
    }

    /**
     * Every mapper is a factory, so each get() builds a new instance with no shared state. Each
     * get() is resolved by the constructor parameter's type, so every type needs a definition in a
     * loaded module. A missing one fails only when the mapper is first resolved, not at startup.
     */
    val mappingModules = module {
        factory { MinimumOrderMapper() }
        factory { RemoteFlagsMapper() }
        factory { PriceMapper() }
        factory { EmptiesMapper(get(), get(), get()) }
        factory { TaxesMapper(get(), get()) }
        factory { ProductMapper(get()) }
        factory { CategoryMapper(get()) }
        factory { SellerErrorMapper(get()) }
        factory { MessageMapper(get()) }
        factory { EmptiesRequestMapper(get()) }
        factory { EmptiesItemMapper() }
        factory {
            OrderInfoMapper(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { FulfillmentMapper(get(), get(), get()) }
        factory { StandardMapper(get()) }
        factory { DeliveryRangeInfoMapper() }
        factory { PickupMapper(get()) }
        factory { ModalMapper() }
        factory {
            SellerMapper(
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { CartOverviewMapper(get()) }
        factory { CouponMapper() }
        factory { RedeemablesMapper(get(), get(), get()) }
        factory { OrderSummaryMapper(get(), get()) }
        factory { ChargeMapper(get()) }
        factory { PriorityMapper() }
        factory { ItemsMapper(get(), get(), get(), get(), get()) }
        factory { DiscountMapper(get(), get(), get()) }

        factory {
            SummaryUiMapper(
                get(),
                get(),
                get()
            )
        }
        factory { CartConfigurationMapper() }
        factory { ShippingMapper(get(), get()) }
        factory { DeliveryDiscountMapper(get()) }
        factory { SellerOverviewMapper(get(), get()) }
        factory { SellerNameMapper(get()) }
    }

    val analyticsModule = module {
        factory<CartEventTracker> {
            // The locale is read when the tracker is created. Because this is a factory, each new
            // tracker picks up the locale in effect at that moment rather than a cached one.
            SegmentCartAnalytics(get<SDKAnalyticsDI>(), get<BeesConfigurationRepository>().getLocale())
        }
        factory<OverviewListener> {
            SegmentOverviewAnalytics(get<SDKAnalyticsDI>())
        }
    }

    val experimentModules = module {
        factory<ForgottenItemsTracking> {
            ForgottenItemsTrackingImpl(
                get()
            )
        }

        factory<ForgottenItems> {
            ForgottenItemsUseCaseImpl(
                get(),
                get(),
                get()
            )
        }
    }

    val networkModule = SDKNetworkModuleDI.module

    val featureFlagsModule = SDKFeatureFlagsModuleDI.module

    /**
     * Adding modules with + only builds a list. Nothing is registered until the list is loaded
     * into Koin. The network and feature-flag SDK modules are included so the get() calls above
     * can resolve their dependencies.
     */
    val allModules = mappingModules +
            providerModule +
            useCasesModule +
            analyticsModule +
            moduleModule +
            experimentModules +
            networkModule +
            featureFlagsModule
}

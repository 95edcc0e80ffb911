/*
 * Declares the cart feature's Koin wiring, grouped into modules for view models, data providers,
 * use cases, mappers and analytics, then joined with the SDK network and feature flag modules into
 * allModules. Each definition maps an interface or concrete type to a constructor whose arguments
 * come from get() calls. Koin matches each get() to a definition by the requested type when the
 * definition runs, not when the module is declared. CartModule is the only single. Every other
 * definition builds a fresh object on each request.
 */
package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.analytics.SegmentOverviewAnalytics
import com.dranero.android.cart.data.provider.ConfigurationProvider
import com.dranero.android.cart.data.provider.CartProvider
import com.dranero.android.cart.usecase.CartInteractor
import com.dranero.android.cart.usecase.EmptiesUseCaseImpl
import org.koin.android.ext.koin.androidContext
import unnamed.AnalyticsDataMapper
import unnamed.AnalyticsMapper
import unnamed.CartItemMapper
import unnamed.CartProductMapper
import unnamed.CartInteractorApi
import unnamed.CartProviderApi
import unnamed.DataEmptiesMapper
import unnamed.DeliveryMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesSummaryMapper
import unnamed.EmptiesUseCase
import unnamed.InterestMapper
import unnamed.MinimumOrderMapper
import unnamed.NoInternetConnection
import unnamed.NoInternetConnectionContract
import unnamed.OrderInfoMapper
import unnamed.OrderLimitMapper
import unnamed.OrderSummaryMapper
import unnamed.ProductMapper
import unnamed.RedeemableItemMapper
import unnamed.RedeemablesMapper
import unnamed.RewardMapper
import unnamed.PayWithPointsSummaryMapper
import unnamed.SummaryDialogMapper
import unnamed.SummaryItemMapper
import unnamed.SummarySubItemMapper
import unnamed.SummaryUiMapper
import unnamed.VendorMapper
import com.dranero.android.cart.data.provider.OverviewProviderImpl
import com.dranero.android.cart.usecase.ConfigurationInteractor
import com.dranero.android.cart.usecase.OverviewInteractor
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.CartConfigurationProvider
import unnamed.CartDataSource
import unnamed.CartModule
import unnamed.CartOverviewMapper
import unnamed.CartRepository
import unnamed.CheckoutAccountMapper
import unnamed.CurrencyFormatter
import unnamed.ModuleDeepLinkHandler
import unnamed.MultiCartMapper
import unnamed.OverviewListener
import unnamed.RemoteFlagsMapper
import unnamed.SellerMapper
import unnamed.SuspendResultSource

/**
 * Koin modules of the cart feature.
 */
object CartDI {

    /**
     * Each view model definition hands the current Scope (this) and the ParametersHolder from the
     * injection site (it) to a builder function. Any parameters passed with the injection call
     * therefore reach that builder unchanged.
     */
    val moduleModule = module {
        viewModel { RouterViewModelDefinition(this, it) }
        viewModel { OverviewComposeViewModelDefinition(this, it) }
        viewModel { CartComposeViewModelDefinition(this, it) }
        viewModel { CartViewModelDefinition(this, it) }

        // Declared as a plain factory rather than a viewModel, so the actions object is not kept
        // in a ViewModelStore and is rebuilt on every request.
        factory { CartViewModelActionsDefinition(this, it) }
    }

    val providerModule = module {
        // Registered as CartConfigurationProvider, the type its callers ask for. Each get()
        // resolves by parameter type, and a missing definition throws only when this factory
        // first runs.
        factory<CartConfigurationProvider> {
            ConfigurationProvider(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Callers request CartDataSource, and OverviewProviderImpl is what they receive. Its three
        // arguments are resolved by their parameter types.
        factory<CartDataSource> { OverviewProviderImpl(get(), get(), get()) }
        factory<CartProviderApi> { CartProvider(get(), get(), get(), get(), get(), get()) }
        // androidContext() works only if Koin was started with an Android context. Otherwise this
        // factory fails when it is first resolved.
        factory<NoInternetConnectionContract> { NoInternetConnection(androidContext()) }
        // Bound under its own concrete type with no dependencies, so each injection gets a new
        // dispatcher provider.
        factory { CartCheckoutDispatcherProvider() }
        // The cart host's prices (CartCheckoutCommonsDI's binding; that module is not in the build).
        factory { CurrencyFormatter(get()) }

        // Single instance, also resolvable as a deep link handler
        single {
            // Because of bind, get<CartModule>() and get<ModuleDeepLinkHandler>() return this same
            // object, and any state it holds lasts as long as the Koin application.
            CartModule(get())
        } bind ModuleDeepLinkHandler::class
    }

    val useCasesModule = module {
        // The configuration use case, which the view models ask for as CartRepository.
        factory<CartRepository> { ConfigurationInteractor(get(), get()) }
        // OverviewInteractor is reachable only through the SuspendResultSource type, not under its
        // own class.
        factory<SuspendResultSource> { OverviewInteractor(get(), get()) }
        // The single-seller cart's use case, which the cart view model asks for as CartInteractorApi.
        factory<CartInteractorApi> { CartInteractor(get(), get(), get(), get(), get()) }
        // EmptiesUseCaseImpl is exposed only as the EmptiesUseCase interface, built from two
        // dependencies resolved by type.
        factory<EmptiesUseCase> { EmptiesUseCaseImpl(get(), get()) }
    }

    /**
     * Every mapper is a factory, so each get() builds a new instance with no shared state. A
     * missing one fails only when the mapper is first resolved, not at startup.
     */
    val mappingModules = module {
        factory { RemoteFlagsMapper() }
        factory { CheckoutAccountMapper() }
        factory { MultiCartMapper() }
        factory { SellerMapper(get()) }
        factory { CartOverviewMapper(get()) }
        // Like the view model builders, this builder gets the scope and the injection parameters.
        // That lets the mapper be built from values supplied by the caller.
        factory { SellerOverviewMapperDefinition(this, it) }
        factory {
            // Each of the thirteen get() calls infers its type from the constructor parameter in
            // the same position. Reordering the parameters changes which definitions are looked
            // up.
            OrderInfoMapper(
                get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get()
            )
        }
        factory { ProductMapper(get()) }
        factory { AnalyticsDataMapper() }
        factory { AnalyticsMapper() }
        factory { CheckoutMessageMapperDefinition(this, it) }
        factory { RewardMapper() }
        factory { RedeemablesMapper(get()) }
        factory { RedeemableItemMapper() }
        factory { OrderSummaryMapper(get()) }
        factory { MinimumOrderMapper() }
        factory { InterestMapper() }
        factory { EmptiesMapper(get(), get()) }
        factory { EmptiesSummaryMapper() }
        factory { EmptiesItemMapperDefinition(this, it) }
        factory { VendorMapper() }
        factory { SummaryUiMapper(get(), get(), get()) }
        factory { SummaryDialogMapper() }
        factory { SummaryItemMapper(get()) }
        factory { SummarySubItemMapper() }
        factory { PayWithPointsSummaryMapper() }
        factory { CartConfigurationMapperDefinition(this, it) }
        factory { DeliveryMapper() }
        factory { OrderLimitMapper() }
        factory { CartItemMapper(get()) }
        factory { CartProductMapper(get()) }
        factory { DataEmptiesMapper() }
    }

    val analyticsModule = module {
        factory<CartEventTracker> {
            // The locale is read from BeesConfigurationRepository each time this factory runs.
            // Each tracker therefore keeps the locale that was current when it was built.
            SegmentCartAnalytics(get<SDKAnalyticsDI>(), get<BeesConfigurationRepository>().getLocale())
        }
        factory<OverviewListener> {
            // The overview listener gets only the SDK analytics entry point and, unlike the cart
            // tracker, no locale.
            SegmentOverviewAnalytics(get<SDKAnalyticsDI>())
        }
    }

    /**
     * Reuses the SDK's network module object as is, so its definitions come along in allModules.
     */
    val networkModule = SDKNetworkModuleDI.module

    /**
     * Reuses the SDK's feature flag module object the same way, so its definitions are loaded
     * together with the cart's.
     */
    val featureFlagsModule = SDKFeatureFlagsModuleDI.module

    /**
     * Module.plus chains these into a List of modules, which can be passed as one argument when
     * Koin is started.
     */
    val allModules = mappingModules +
            providerModule +
            useCasesModule +
            analyticsModule +
            moduleModule +
            networkModule +
            featureFlagsModule
}

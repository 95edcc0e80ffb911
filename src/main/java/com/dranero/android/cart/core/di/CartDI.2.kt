package com.dranero.android.cart.core.di

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.analytics.SegmentOverviewAnalytics
import com.dranero.android.cart.components.external.experiment.tracking.ForgottenItemsTrackingImpl
import com.dranero.android.cart.components.external.experiment.usecase.ForgottenItemsUseCaseImpl
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.BulkEligibility
import unnamed.BulkSellersUseCase
import unnamed.CartComponentModule
import unnamed.CartComponentModuleImpl
import unnamed.CartConfigurationMapper
import unnamed.CartOverviewMapper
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
import unnamed.TaxesMapper

object CartDI {
    val providerModule = module {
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

    val useCasesModule = module {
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

    val moduleModule = module {
        single<CartComponentModule> {
            // androidContext() only works if Koin was started with an Android context, otherwise
            // resolving this throws. As a single, it keeps that context for the life of the Koin
            // context.
            CartComponentModuleImpl(androidContext())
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

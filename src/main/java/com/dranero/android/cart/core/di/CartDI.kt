package com.dranero.android.cart.core.di

import com.dranero.android.cart.components.external.experiment.viewmodel.ForgottenItemsViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.CartConfigurationProvider
import unnamed.CartDataSource
import unnamed.CartModule
import unnamed.CartRepository2
import unnamed.CartRepository3
import unnamed.CartRepository4
import unnamed.CartViewModelActions
import unnamed.EmptiesUseCase
import unnamed.ModuleDeepLinkHandler
import unnamed.SuspendResultSource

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
    }
}

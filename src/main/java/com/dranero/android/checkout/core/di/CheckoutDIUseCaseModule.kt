/*
 * Registers checkout use cases, mappers, repositories and the analytics tracker in a Koin module
 * as factory definitions, so every resolution builds a new instance instead of sharing one.
 * Invoking this object with a Module adds the bindings, which the view-model factories in this
 * package then resolve by type.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryDateListUseCase
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import com.dranero.android.checkout.viewmodel.usecase.subClient.SubClientUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.truck.TruckSelectionUseCase
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module
import unnamed.AnalyticsTracker
import unnamed.OrderSubmitUseCase
import unnamed.EmptiesRepository
import unnamed.OrderSummaryViewDataMapper
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase
import unnamed.PickupDateFetchingUseCase
import unnamed.SubClientUseCase

internal object CheckoutDIUseCaseModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<FetchOrderInfoUseCase> { fetchOrderInfoUseCase() }
        module.factory<AnalyticsTracker> { fetchAnalyticsTracker() }
        module.factory<OrderSummaryViewDataMapper> { fetchOrderSummaryMapper() }
        module.factory<FetchConfigurationUseCase> { fetchConfigurationUseCase() }
        module.factory<OrderSubmitUseCase> { checkoutRepository() }
        module.factory<FetchDeliveryWindowUseCase> { fetchDeliveryWindowUseCase() }
        module.factory<EmptiesRepository> { emptiesRepository() }
        // Both named arguments are resolved by parameter type from the same scope, so a binding
        // for each provider must exist or resolution throws.
        module.factory<SavePaymentMemoryUseCase> {
            SavePaymentMemoryUseCase(
                paymentMemoryProvider = get(),
                coroutineContextProvider = get()
            )
        }
        // Bound as SubClientUseCase, so callers must request the interface; each positional get()
        // resolves by the matching constructor parameter's type.
        module.factory<SubClientUseCase> {
            SubClientUseCaseImpl(
                get(),
                get(),
                get()
            )
        }
        module.factory<PaymentMethodUseCase> { paymentMethodUseCase() }
        module.factory<PaymentMethodSelector> { paymentMethodSelector() }
        module.factory<TruckSelectionUseCase> {
            truckSelectionUseCase()
        }
        module.factory<FetchDeliveryDateListUseCase> {
            fetchDeliveryDateListUseCase()
        }
        // Here this is the resolving Scope and it is the ParametersHolder from the call site; both
        // are handed on unchanged.
        module.factory<PickupDateFetchingUseCase> { PickupDateFetchingUseCaseFactory(this, it) }
    }
}

package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.orderSubmit.OrderSubmitUseCaseImpl
import org.koin.core.definition.Definition
import unnamed.CheckoutRepository2

/**
 * Exposed as CheckoutRepository2 (the order-submit use case), with orderSubmitProvider resolved from the graph on creation.
 */
internal val OrderSubmitUseCaseDefinition: Definition<CheckoutRepository2> = {
    OrderSubmitUseCaseImpl(
        orderSubmitProviderApi = get(),
        sdkLogsDI = get(),
        coroutineContextProvider = get()
    )
}

package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.orderSubmit.OrderSubmitUseCaseImpl
import org.koin.core.definition.Definition
import unnamed.OrderSubmitUseCase

/**
 * Exposed as OrderSubmitUseCase (the order-submit use case), with orderSubmitProvider resolved from the graph on creation.
 */
internal val OrderSubmitUseCaseDefinition: Definition<OrderSubmitUseCase> = {
    OrderSubmitUseCaseImpl(
        orderSubmitProviderApi = get(),
        sdkLogsDI = get(),
        coroutineContextProvider = get()
    )
}

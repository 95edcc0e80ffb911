/*
 * Koin definition that creates the cross-discount tray handler and exposes it only as
 * CrossDiscountDetailsContract.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.crossdiscountdetails.handler.CrossDiscountDetailsTrayHandlerImpl
import org.koin.core.definition.Definition
import unnamed.CrossDiscountDetailsContract

/**
 * Each get() infers its type from the constructor parameter, so all eight dependencies must be
 * bound or resolution throws.
 */
internal val CrossDiscountDetailsTrayFactory: Definition<CrossDiscountDetailsContract> =
    {
        CrossDiscountDetailsTrayHandlerImpl(
            cartRepository = get(),
            getCartQuantityByIdUseCase = get(),
            handleQuantityUseCase = get(),
            dispatcher = get(),
            configUseCase = get(),
            flags = get(),
            crossDiscountTrayPropsMapper = get(),
            segmentExecutor = get()
        )
    }

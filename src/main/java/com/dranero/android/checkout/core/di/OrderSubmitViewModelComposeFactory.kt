/*
 * Koin factory that builds OrderSubmitViewModelCompose from two scope bindings, each resolved by
 * its parameter's type.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose
import kotlin.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object OrderSubmitViewModelComposeFactory : Function2<Scope, ParametersHolder, OrderSubmitViewModelCompose> {
    /**
     * The ParametersHolder is ignored, so call-site parameters have no effect.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = OrderSubmitViewModelCompose(
        segmentUseCase = scope.get(),
        truckSelectionUseCase = scope.get()
    )
}

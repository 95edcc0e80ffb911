/*
 * Lets the cancellation reason screen obtain its CancellationReasonViewModel by resolving it
 * through Koin only when the function is invoked.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the fragment's injected [CancellationReasonViewModel] from the root Koin scope.
 */
class OrderCancellationReasonFragmentInjectViewModel(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CancellationReasonViewModel {
    /**
     * Nothing is cached here, so every invoke performs a new Koin lookup.
     */
    override fun invoke(): CancellationReasonViewModel = thisInject.getKoin().get(qualifier, parameters)
}

/*
 * Wraps a component, qualifier and parameters so that invoking the function resolves OrderActions
 * through that component's Koin instance.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import android.content.ComponentCallbacks
import com.dranero.android.orderhistory.core.actions.OrderActions
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the fragment's injected [OrderActions] from the root Koin scope.
 */
class OrderCancellationReasonFragmentInjectOrderActions(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OrderActions {
    /**
     * Resolution happens on every invoke, not once at construction, so the stored qualifier and
     * parameters are reused.
     */
    override fun invoke(): OrderActions = thisInject.getKoin().get(qualifier, parameters)
}

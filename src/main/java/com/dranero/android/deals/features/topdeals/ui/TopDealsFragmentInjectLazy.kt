/*
 * Supplies a DealsActions from the Koin container reachable through the given ComponentCallbacks,
 * using the stored qualifier and parameters. Nothing is cached here: each invoke calls get again,
 * so whether the same instance comes back depends on how DealsActions is registered in Koin.
 */
package com.dranero.android.deals.features.topdeals.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.DealsActions

public class TopDealsFragmentInjectLazy(
    thisInject: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : (() -> DealsActions) {
    private val parameters: ParametersDefinition?
    private val qualifier: Qualifier?
    private val thisInject: ComponentCallbacks

    init {
        this.thisInject = thisInject
        this.qualifier = qualifier
        this.parameters = parameters
    }

    public override operator fun invoke(): DealsActions {
        return this.thisInject.getKoin().get(
            qualifier = this.qualifier,
            parameters = this.parameters
        )
    }
}

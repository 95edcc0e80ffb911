/*
 * Resolves DealsActions from the Koin container reached through the given ComponentCallbacks, and
 * exposes that lookup as a no-argument function.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import android.content.ComponentCallbacks
import unnamed.DealsActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

internal class ComboDetailsDealsActionsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<DealsActions?> {
    override fun invoke(): DealsActions? {
        // Every call repeats the lookup with the stored qualifier and parameter factory, passing
        // either one through even when it is null.
        return callbacks.getKoin().get(
            DealsActions::class,
            qualifier,
            parameters
        )
    }
}

/*
 * Lazily resolves DealsActions from Koin through the given ComponentCallbacks, as a no-argument
 * function.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.DealsActions

internal class DealsActionsInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): Function0<DealsActions> {

    /**
     * Each call performs a fresh Koin lookup, passing the optional qualifier and parameter factory
     * through unchanged.
     */
    override fun invoke(): DealsActions =
        callbacks.getKoin().get(DealsActions::class, qualifier, parameters)
}

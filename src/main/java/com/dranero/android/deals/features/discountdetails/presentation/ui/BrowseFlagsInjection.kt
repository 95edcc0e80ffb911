/*
 * Lazily resolves BrowseFlags from Koin through the given ComponentCallbacks, as a no-argument
 * function.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.BrowseFlags

internal class BrowseFlagsInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): Function0<BrowseFlags> {

    /**
     * Each call performs a fresh Koin lookup, passing the optional qualifier and parameter factory
     * through unchanged.
     */
    override fun invoke(): BrowseFlags =
        callbacks.getKoin().get(BrowseFlags::class, qualifier, parameters)
}

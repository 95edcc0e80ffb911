/*
 * Resolves a BrowseFlags instance from the Koin container reached through the given
 * ComponentCallbacks, passing along the stored qualifier and parameters.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.BrowseFlags

/**
 * Lambda to provide BrowseFlags instance from Koin
 */
class BrowseFlagsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BrowseFlags {
    override fun invoke(): BrowseFlags {
        // A fresh lookup runs on each invoke; Koin throws if no definition matches the qualifier.
        return callbacks.getKoin().get(BrowseFlags::class, qualifier, parameters)
    }
}

/*
 * Function object that looks up BrowseFlags in the Koin container of the given Android component
 * each time it is invoked, not when it is built.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import unnamed.BrowseFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectBrowseFlags(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BrowseFlags {

    override fun invoke(): BrowseFlags {
        // A null qualifier or null parameters are handed to Koin unchanged.
        return callbacks.getKoin().get(BrowseFlags::class, qualifier, parameters)
    }
}

/*
 * Exposes a BrowseFlags lookup in the Koin container, reached through an Android
 * ComponentCallbacks, as a function object for places that expect a () -> BrowseFlags.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.BrowseFlags
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class BrowseFlagsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BrowseFlags {
    /**
     * The lookup runs on every invoke rather than at construction, using the stored qualifier and
     * parameters. Null for either means the default definition with no parameters.
     */
    override fun invoke(): BrowseFlags = callbacks.getKoin()
                    .get<BrowseFlags>(
                        clazz = BrowseFlags::class,
                        qualifier = this.qualifier,
                        parameters = this.parameters
                    )
}

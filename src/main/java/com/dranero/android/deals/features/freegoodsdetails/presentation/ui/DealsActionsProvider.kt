/*
 * Exposes a DealsActions lookup in the Koin container, reached through an Android
 * ComponentCallbacks, as a function object for places that expect a () -> DealsActions.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.DealsActions
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class DealsActionsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DealsActions {
    /**
     * The lookup runs on every invoke rather than at construction, using the stored qualifier and
     * parameters. Null for either means the default definition with no parameters.
     */
    override fun invoke(): DealsActions = callbacks.getKoin()
                    .get<DealsActions>(
                        clazz = DealsActions::class,
                        qualifier = this.qualifier,
                        parameters = this.parameters
                    )
}

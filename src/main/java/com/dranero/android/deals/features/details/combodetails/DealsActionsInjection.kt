/*
 * Resolves DealsActions from the Koin container reached through the given component callbacks, on
 * every call to invoke.
 */
package com.dranero.android.deals.features.details.combodetails

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.DealsActions

class DealsActionsInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<DealsActions>(0), Function0<DealsActions> {
    override fun invoke(): DealsActions {
        // The qualifier and parameters pass through unchanged; with a null qualifier, the
        // unqualified definition is looked up.
        return callbacks.getKoin().get(
            DealsActions::class,
            qualifier,
            parameters
        )
    }
}

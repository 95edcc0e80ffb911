/*
 * Resolves a CreditNavigator from the Koin instance reached through the given ComponentCallbacks,
 * using the optional qualifier and parameters.
 */
package com.dranero.fintech.credit.presentation.root.fragment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.CreditNavigator

internal class CreditRootFragmentInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<CreditNavigator>(0), Function0<CreditNavigator> {
    override fun invoke(): CreditNavigator {
        // The Koin lookup runs each time invoke is called, not once at construction.
        return this.callbacks.getKoin().get<CreditNavigator>(this.qualifier, this.parameters)
    }
}

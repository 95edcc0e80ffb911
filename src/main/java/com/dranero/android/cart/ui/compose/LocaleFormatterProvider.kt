/*
 * Resolves the CurrencyFormatter binding from Koin through the given component callbacks, with an
 * optional qualifier and parameters.
 */
package com.dranero.android.cart.ui.compose

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.CurrencyFormatter

class LocaleFormatterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CurrencyFormatter {
    /**
     * Koin throws if nothing matches, and a null qualifier selects the unqualified binding.
     */
    override fun invoke(): CurrencyFormatter = callbacks.getKoin()
        .get<CurrencyFormatter>(
            qualifier = qualifier,
            parameters = parameters
        )
}

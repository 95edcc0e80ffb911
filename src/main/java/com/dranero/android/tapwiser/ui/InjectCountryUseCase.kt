/*
 * Lazily resolves a CountryUseCase from the Koin container reached through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier unchanged, so every invoke
 * performs its own container lookup.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.accessmanagement.iam.business.country.CountryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectCountryUseCase(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CountryUseCase {
    override fun invoke(): CountryUseCase = callbacks.getKoin().get(qualifier, parameters)
}

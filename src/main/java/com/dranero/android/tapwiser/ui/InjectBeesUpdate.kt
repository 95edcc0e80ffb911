/*
 * Lazily resolves a BeesUpdate from the Koin container reached through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier unchanged, with a new lookup
 * on every invoke.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.tapwiser.core.update.BeesUpdate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectBeesUpdate(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BeesUpdate {
    override fun invoke(): BeesUpdate = callbacks.getKoin().get(qualifier, parameters)
}

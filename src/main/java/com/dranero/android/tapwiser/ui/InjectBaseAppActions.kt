/*
 * Lazily resolves BaseAppActions from the Koin container reached through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier unchanged, so every invoke
 * performs its own container lookup.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectBaseAppActions(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BaseAppActions {
    override fun invoke(): BaseAppActions = callbacks.getKoin().get(qualifier, parameters)
}

/*
 * Fetches a BaseAppActions instance from the Koin container reached through the stored
 * ComponentCallbacks, on every invoke call.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions


import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class BaseAppActionsLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<BaseAppActions> {
    override fun invoke(): BaseAppActions {
        // The optional qualifier and parameters are forwarded unchanged, so they decide which
        // definition Koin resolves.
        return callbacks.getKoin().get(BaseAppActions::class, qualifier, parameters)
    }
}

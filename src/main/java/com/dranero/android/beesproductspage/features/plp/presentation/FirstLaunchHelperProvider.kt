package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.FirstLaunchHelper
import org.koin.core.qualifier.Qualifier
import unnamed.getKoin2

/**
 * Resolves FirstLaunchHelper from the root scope on every call. Whether it is shared depends on
 * its Koin definition.
 */
private class FirstLaunchHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FirstLaunchHelper> {
    public override operator fun invoke(): FirstLaunchHelper {
        val scope = callbacks.getKoin().scopeRegistry.rootScope

        return scope.get(FirstLaunchHelper::class, qualifier, parameters)
    }

}

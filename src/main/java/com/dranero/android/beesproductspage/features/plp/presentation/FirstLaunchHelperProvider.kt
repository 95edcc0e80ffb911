/*
 * Supplies FirstLaunchHelper on demand by fetching the Koin container from the component callbacks
 * at invoke time and resolving the type with the stored qualifier and parameters.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.FirstLaunchHelper
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

private class FirstLaunchHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FirstLaunchHelper> {
    public override operator fun invoke(): FirstLaunchHelper {
        val koin = callbacks.getKoin()

        // Fails with an exception if no definition is registered.
        return koin.get(FirstLaunchHelper::class, qualifier, parameters)
    }

}

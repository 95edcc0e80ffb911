/*
 * Wraps a Koin lookup of FourthDependency in a zero-argument function, using the container reached
 * from the given ComponentCallbacks.
 */
package com.dranero.android.beesproductspage.ui.details

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.FourthDependency

class InjectFourthDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<FourthDependency>(0), () -> FourthDependency {
    /**
     * Nothing is cached here: each invoke asks Koin again, passing qualifier and the parameters
     * supplier through as given, including null.
     */
    public override operator fun invoke(): FourthDependency = callbacks.getKoin().get(FourthDependency::class, qualifier, parameters)
}

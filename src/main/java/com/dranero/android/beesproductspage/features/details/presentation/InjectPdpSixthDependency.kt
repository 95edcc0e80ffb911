/*
 * Function object that looks up PdpSixthDependency in the component's Koin container on each
 * invocation; ParametersDefinition is Koin's alias for () -> ParametersHolder.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.PdpSixthDependency
import org.koin.android.ext.android.getKoin

class InjectPdpSixthDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PdpSixthDependency {

    override fun invoke(): PdpSixthDependency {
        // A null qualifier or null parameters are handed to Koin unchanged.
        return callbacks.getKoin().get(PdpSixthDependency::class, qualifier, parameters)
    }
}

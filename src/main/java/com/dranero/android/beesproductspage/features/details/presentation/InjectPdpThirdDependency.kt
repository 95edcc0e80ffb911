/*
 * Function object that looks up PdpThirdDependency in the component's Koin container on each
 * invocation; ParametersDefinition is Koin's alias for () -> ParametersHolder.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.PdpThirdDependency
import org.koin.android.ext.android.getKoin

class InjectPdpThirdDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PdpThirdDependency {

    override fun invoke(): PdpThirdDependency {
        // A null qualifier or null parameters are handed to Koin unchanged.
        return callbacks.getKoin().get(PdpThirdDependency::class, qualifier, parameters)
    }
}

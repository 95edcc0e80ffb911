package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier
import unnamed.PdpFifthDependency
import unnamed.dependencyContainer

class InjectPdpFifthDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> PdpFifthDependency {

    /**
     * The container is found from callbacks on each call, then PdpFifthDependency is resolved from
     * its root scope.
     */
    override fun invoke(): PdpFifthDependency {
        return dependencyContainer(callbacks).registry().rootScope().resolve(PdpFifthDependency::class, qualifier, parameters)
    }
}

package com.dranero.android.beesproductspage.features.details.presentation

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier
import unnamed.ProductListener
import unnamed.dependencyContainer

class InjectProductListener(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> ProductListener {

    /**
     * Looks up ProductListener in the root scope each time, forwarding qualifier and parameters
     * unchanged, including null.
     */
    override fun invoke(): ProductListener {
        return dependencyContainer(callbacks).registry().rootScope().resolve(ProductListener::class, qualifier, parameters)
    }
}

/*
 * Wraps a deferred Koin lookup of CartNavigator as a zero-argument function, holding the
 * component, optional qualifier and optional parameter supplier until the lookup is run.
 */
package com.dranero.android.fintech.invoice.presentation.common.fragment

import android.content.ComponentCallbacks
import unnamed.CartNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartNavigatorLazyInject(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : kotlin.jvm.internal.Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Each call runs the lookup again through Koin's get and keeps no result here, so any sharing
     * of instances comes from the Koin definition.
     */
    override fun invoke(): Any? =
        componentCallbacks.getKoin().get(CartNavigator::class, qualifier, parameters)
}

/*
 * Looks up a CreditNavigator in the Koin container reached through the given component callbacks,
 * passing the optional qualifier and parameter supplier. As a Function0, it can back a lazy
 * delegate.
 */
package com.dranero.fintech.credit.presentation.sellerhome.fragment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.CreditNavigator

internal class SellerHomeCreditNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Any> {
    override fun invoke(): Any {
        // Every call runs a new lookup. Whether callers share one instance depends on how
        // CreditNavigator is registered.
        return callbacks.getKoin().get(
            Reflection.getOrCreateKotlinClass(
                CreditNavigator::class.java
            ), qualifier, parameters
        )
    }
}

/*
 * A no-argument function that fetches a Locale from the component's Koin container on each invoke,
 * forwarding the qualifier and parameters given at construction.
 */
package com.dranero.android.rewards.ui.base

import android.content.ComponentCallbacks
import java.util.Locale
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class InjectLocale(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return thisInject.getKoin().get(Locale::class, qualifier, parameters)
    }
}

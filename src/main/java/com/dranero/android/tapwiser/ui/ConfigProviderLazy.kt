/*
 * Fetches a ConfigProvider from the Koin container reached through the stored ComponentCallbacks,
 * on every invoke call.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks


import unnamed.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class ConfigProviderLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ConfigProvider> {
    override fun invoke(): ConfigProvider {
        // A null qualifier or parameters function is forwarded as is to Koin's get.
        return callbacks.getKoin().get(ConfigProvider::class, qualifier, parameters)
    }
}

/*
 * Fetches an OnBackPressedDispatcher from the Koin container reached through the stored
 * ComponentCallbacks, on every invoke call.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks

import androidx.activity.OnBackPressedDispatcher


import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class BackPressedDispatcherLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<OnBackPressedDispatcher> {
    override fun invoke(): OnBackPressedDispatcher {
        // A null qualifier or parameters function goes straight to Koin's get.
        return callbacks.getKoin().get(OnBackPressedDispatcher::class, qualifier, parameters)
    }
}

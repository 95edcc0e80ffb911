package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks

import androidx.activity.OnBackPressedDispatcher

import kotlin.jvm.functions.Function0

import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

/**
 * The dispatcher is resolved from the root scope, not taken from the activity, so it must be
 * registered there.
 */
class BackPressedDispatcherLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<OnBackPressedDispatcher> {
    override fun invoke(): OnBackPressedDispatcher {
        return callbacks.getKoin().scopeRegistry.rootScope.get(OnBackPressedDispatcher::class, qualifier, parameters)
    }
}

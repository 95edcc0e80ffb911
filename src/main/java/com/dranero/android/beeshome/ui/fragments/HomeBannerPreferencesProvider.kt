package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.HomeBannerPreferences
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

class HomeBannerPreferencesProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Resolves HomeBannerPreferences from the Koin root scope when invoked, not when this
        // provider is built.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(HomeBannerPreferences::class, qualifier, parameters)
    }
}

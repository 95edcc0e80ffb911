/*
 * Looks up HomeBannerPreferences in Koin's root scope each time it is invoked, so the dependency
 * is resolved only when needed.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.HomeBannerPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class HomeBannerPreferencesProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    /**
     * The scope registry is a Koin internal API, which is why this opt-in is required.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The result is returned as Any?, and the caller must cast it to HomeBannerPreferences.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(HomeBannerPreferences::class, qualifier, parameters)
    }
}

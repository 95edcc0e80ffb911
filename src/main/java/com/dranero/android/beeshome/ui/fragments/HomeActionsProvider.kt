/*
 * Looks up HomeActions in Koin's root scope each time it is invoked, so the dependency is resolved
 * only when needed.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beeshome.actions.HomeActions
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class HomeActionsProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    /**
     * Reading the root scope through the scope registry is a Koin internal API, which is why the
     * opt-in is required.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // The result is returned as Any?, so the caller must cast it to HomeActions.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(HomeActions::class, qualifier, parameters)
    }
}

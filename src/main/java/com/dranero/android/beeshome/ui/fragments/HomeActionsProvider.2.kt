package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beeshome.actions.HomeActions
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves [HomeActions] from the Koin root scope. */
class HomeActionsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<HomeActions> {
    override operator fun invoke(): HomeActions {
        // Resolves from the root scope on every call, so no narrower scope the callbacks belong to
        // is consulted.
        return callbacks.getKoin().scopeRegistry.rootScope.get(HomeActions::class, qualifier, parameters)
    }
}

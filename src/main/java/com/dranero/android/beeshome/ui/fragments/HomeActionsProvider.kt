package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beeshome.actions.HomeActions
import kotlin.jvm.functions.Function0
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

class HomeActionsProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // HomeActions comes from the Koin root scope, looked up anew each time this is invoked.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(HomeActions::class, qualifier, parameters)
    }
}

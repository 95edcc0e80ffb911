package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.CategoryNavigator
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

class CategoryNavigatorProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Lookup happens at call time in the Koin root scope, with the given qualifier and
        // parameters.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(CategoryNavigator::class, qualifier, parameters)
    }
}

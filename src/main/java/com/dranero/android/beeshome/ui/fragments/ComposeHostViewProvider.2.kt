package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.ComposeHostView
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

class ComposeHostViewProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Resolves ComposeHostView from the Koin root scope on every call; null qualifier or
        // parameters mean none.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(ComposeHostView::class, qualifier, parameters)
    }
}

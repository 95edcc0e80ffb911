package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import unnamed.ConsentManager
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class ConsentManagerInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<ConsentManager> {
    /**
     * Resolves from the root scope on every call, where qualifier and parameters may be null.
     */
    override fun invoke(): ConsentManager = getKoin2(component).koinRegistry().rootScope().resolveInstance(ConsentManager::class, qualifier, parameters)
}

package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.sdk.network.image.ImageUtilsDI
import kotlin.jvm.functions.Function0
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.getKoin

class ImageUtilsDIProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Every invoke asks the Koin root scope for ImageUtilsDI, forwarding the optional
        // qualifier and parameters unchanged.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(ImageUtilsDI::class, qualifier, parameters)
    }
}

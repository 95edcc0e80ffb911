/*
 * Looks up ImageUtilsDI in Koin with the given qualifier and parameters each time it is invoked.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class ImageUtilsDIProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any? {
    override fun invoke(): Any? {
        // This uses Koin's public get instead of the scope registry, so no internal-API opt-in is
        // needed. The result is untyped and must be cast by the caller.
        return componentCallbacks.getKoin().get(ImageUtilsDI::class, qualifier, parameters)
    }
}

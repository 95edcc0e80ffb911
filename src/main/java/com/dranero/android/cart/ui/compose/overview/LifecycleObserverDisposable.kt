/*
 * Serves as a DisposableEffect result, so leaving composition or changing the effect key detaches
 * the observer from its owner's lifecycle.
 */
package com.dranero.android.cart.ui.compose.overview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

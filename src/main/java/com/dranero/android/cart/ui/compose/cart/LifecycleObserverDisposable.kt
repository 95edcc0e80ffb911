/*
 * Disposal handle for a DisposableEffect: when the effect leaves composition or restarts, it
 * removes the observer from the owner's lifecycle, so lifecycle events stop reaching it.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

/*
 * Callback that calls onRetry on the fragment's productListener, which is read when the callback
 * runs.
 */
package com.dranero.android.beesproductspage.features.details.presentation

internal class ObserveViewEffectsFirstAction(private val fragment: PdpComposeFragment) : () -> Unit {

    override fun invoke() {
        fragment.productListener.onRetry()
    }
}

/*
 * When the effect is disposed, clears the map view model's camera position by setting it to null.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import androidx.compose.runtime.DisposableEffectResult

/**
 * Cleanup disposable for the map camera.
 */
private class MapCameraDisposable(
    private val map: Map
) : DisposableEffectResult {
    override fun dispose() {
        map.mapViewModel.setMapCameraPosition(null)
    }
}

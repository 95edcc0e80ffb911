package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import unnamed.Disposable

/**
 * Cleanup disposable for the map camera.
 */
private class MapCameraDisposable(
    private val map: Map
) : Disposable {
    override fun dispose() {
        // Clears the stored camera position when this is disposed.
        map.mapViewModel.setMapCameraPosition(null)
    }
}

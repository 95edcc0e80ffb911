package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import unnamed.Marker

sealed interface PayWithPointsInteractions: Marker {
    data class OnToggleChecked(
        val checked: Boolean
    ) : PayWithPointsInteractions

    /**
     * value is the points amount, and trigger records what caused the change.
     */
    data class OnPointsChanged(
        val value: Int,
        val trigger: PointsChangedTrigger
    ) : PayWithPointsInteractions

    object OnClearButtonClicked : PayWithPointsInteractions

    object OnAddAllButtonClicked : PayWithPointsInteractions
}

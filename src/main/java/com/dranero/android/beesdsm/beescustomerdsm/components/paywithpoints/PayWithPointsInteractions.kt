/*
 * A sealed set of the four user events from the pay-with-points component, which extends Compose's
 * Interaction marker, so a when over these events can be checked for exhaustiveness.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints

import androidx.compose.foundation.interaction.Interaction

sealed interface PayWithPointsInteractions: Interaction {
    data class OnToggleChecked(
        val checked: Boolean
    ) : PayWithPointsInteractions

    data class OnPointsChanged(
        val value: Int,
        val trigger: PointsChangedTrigger
    ) : PayWithPointsInteractions

    object OnClearButtonClicked : PayWithPointsInteractions

    object OnAddAllButtonClicked : PayWithPointsInteractions
}

package com.dranero.android.beesdsm.components.hexadsm.card

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius

import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border

/**
 * @param isContentPaddingByWidth By default padding around card content scales with width, you can change this property to [false] if you just wanna use default padding
 */
data class Parameters(
    private val cornerRadius: CornerRadius? = null,
    private val border: Border? = null,
    private val elevation: Elevation? = null,
    val isContentPaddingByWidth: Boolean = true
) {

    /**
     * Any null from attribute parsing becomes a concrete default here, so consumers never get a
     * null.
     */
    val cornerRadiusVal = cornerRadius ?: CornerRadius.RADIUS_4

    val borderVal = border ?: Border.NONE

    val elevationVal = elevation ?: Elevation.ELEVATION_2
}

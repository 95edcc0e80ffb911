/*
 * Bundles OptionItem entries with variant, type, corner, display mode, elevation and selector
 * flags, plus optional minHeight and verticalPadding that default to null.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect

import androidx.compose.ui.unit.Dp

class OptionSelectParameters(
    val items: List<OptionItem> = emptyList(),
    val variant: Variant = Variant.SINGLE_SELECTION,
    val type: Type = Type.DEFAULT,
    val corner: Corner = Corner.MEDIUM,
    val minHeight: Dp? = null,
    val verticalPadding: Dp? = null,
    val elevation: Boolean = false,
    val selector: Boolean = false,
    val display: Display = Display.GRID,
) {
    /**
     * Takes every setting except minHeight and verticalPadding and always forwards null for both,
     * matching the primary constructor's defaults.
     */
    constructor(
        items: List<OptionItem> = emptyList(),
        variant: Variant = Variant.SINGLE_SELECTION,
        type: Type = Type.DEFAULT,
        corner: Corner = Corner.MEDIUM,
        elevation: Boolean = false,
        selector: Boolean = false,
        display: Display = Display.GRID,
    ) : this (
        items = items,
        variant = variant,
        type = type,
        corner = corner,
        minHeight = null,
        verticalPadding = null,
        elevation = elevation,
        selector = selector,
        display = display,
    )
}

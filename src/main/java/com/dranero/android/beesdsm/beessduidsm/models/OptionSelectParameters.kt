package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Corner
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Display
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Type
import com.dranero.android.beesdsm.components.hexadsm.optionselect.Variant

/**
 * A server-driven option select: single or multiple selection, colour type, corner and display
 * (grid or carousel) by name, elevation, whether a selection mark shows, and its [children] (option
 * select items, or any component shown as an option).
 */
data class OptionSelectUIParameters(
    val nodeId: String = "",
    val variant: String? = null,
    val type: String? = null,
    val corner: String? = null,
    val display: String? = null,
    val elevation: Boolean = false,
    val selector: Boolean = false,
    val children: List<UIComponent<UIDelegate>>? = null,
) {
    val variantValue: Variant get() = variant.toEnum(Variant.SINGLE_SELECTION)
    val typeValue: Type get() = type.toEnum(Type.DEFAULT)
    val cornerValue: Corner get() = corner.toEnum(Corner.MEDIUM)
    val displayValue: Display get() = display.toEnum(Display.GRID)
}

/** One option: whether it is off or selected at first, what it shows ([child]) and the action its tap sends. */
data class OptionSelectItemUIParameters(
    val nodeId: String = "",
    val disabled: Boolean? = null,
    val isSelected: Boolean? = null,
    val action: Action? = null,
    val child: UIComponent<UIDelegate>? = null,
)

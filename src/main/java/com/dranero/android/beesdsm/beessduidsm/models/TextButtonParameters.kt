/*
 * Converts a text button node into design-system text button Parameters. Enum names are matched
 * through toEnum, the icon name by swapping hyphens for underscores and matching
 * case-insensitively, and colour tokens through the caller's TokenManager. The padding tokens
 * inherited from HexaPaddingDefault are not read here; convertPaddingParameterIntoModifier reads
 * them. Action and semanticLabel are not mapped either.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButtonStyleOverrides

/**
 * A server-driven text button: text, size, icon (its name may use hyphens) and icon side by name,
 * whether it is off, its colour tokens and the action a tap sends.
 */
data class TextButtonParameters(
    val nodeId: String = "",
    val text: String? = null,
    val size: String? = null,
    val icon: String? = null,
    val iconSize: String? = null,
    val iconPosition: String? = null,
    val disabled: Boolean? = null,
    val action: Action? = null,
    val semanticLabel: String? = null,
    val styleOverrides: TextButtonStyleTokens? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null,
) : HexaPaddingDefault() {

    /**
     * An icon "chevron-left" becomes "chevron_left" and matches a Name constant of that spelling
     * in any case. Unlike IconButtonParameters, an unmatched icon leaves iconName null instead of
     * falling back. Unmatched names give MEDIUM, TRAILING and MEDIUM, and a null disabled counts
     * as enabled. With no styleOverrides the result has none, and otherwise each of the four
     * tokens is looked up on its own.
     */
    fun toParameter(tokenManager: TokenManager) = Parameters(
        buttonSize = size.toEnum(ButtonSize.MEDIUM),
        iconPosition = iconPosition.toEnum(IconPosition.TRAILING),
        text = text,
        iconName = icon?.replace('-', '_')?.let { name -> Name.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } },
        iconSize = iconSize.toEnum(Size.MEDIUM),
        isEnabled = disabled != true,
        styleOverrides = styleOverrides?.let { tokens ->
            TextButtonStyleOverrides(
                defaultLabelColor = tokenManager.getColorIdByToken(tokens.labelColor),
                pressedLabelColor = tokenManager.getColorIdByToken(tokens.pressedLabelColor),
                disabledLabelColor = tokenManager.getColorIdByToken(tokens.disabledLabelColor),
                iconColor = tokenManager.getColorIdByToken(tokens.iconColor),
            )
        },
    )
}

/** A text button's colours as colour tokens ("bz-color-interface-label-primary"). */
data class TextButtonStyleTokens(
    val labelColor: String? = null,
    val pressedLabelColor: String? = null,
    val disabledLabelColor: String? = null,
    val iconColor: String? = null,
)

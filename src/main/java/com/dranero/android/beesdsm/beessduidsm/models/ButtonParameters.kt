/*
 * Holds a server-driven button as read from JSON. Its padding fields override HexaPaddingDefault,
 * so the shared padding helpers can read them for the button's modifier. toParameter maps the
 * fields to the design system's button parameters, resolving the icon name to an Icon built with
 * the given context. Tap handling is not part of this mapping; the action and the semantic label's
 * use beyond the content description sit outside it.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import android.content.Context
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.beessduidsm.components.button.getButtonState
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.IconType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

/**
 * A server-driven button: its label, look (variant, size, full width), leading icon name, state
 * flags and the action it sends when tapped.
 */
data class ButtonParameters(
    val nodeId: String = "",
    val text: String? = null,
    val variant: String? = null,
    val size: String? = null,
    val isFullWidth: Boolean = false,
    val icon: String? = null,
    val disabled: Boolean = false,
    val loading: Boolean = false,
    val selected: Boolean = false,
    val action: Action? = null,
    val semanticLabel: String? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null,
) : HexaPaddingDefault() {

    /**
     * Null text becomes empty. An unknown variant becomes PRIMARY and an unknown size becomes
     * MEDIUM. The state comes from getButtonState. Icon names match ignoring case once hyphens
     * become underscores, so "arrow-right" matches ARROW_RIGHT. An unknown name gives no icon. Any
     * icon found is medium-sized and leading.
     */
    fun toParameter(context: Context) = Parameters(
        text = text.orEmpty(),
        variant = variant.toEnum(ButtonVariant.PRIMARY),
        size = size.toEnum(Size.MEDIUM),
        state = getButtonState(),
        width = if (isFullWidth) ButtonWidth.FULL_WIDTH else ButtonWidth.CONTAINED,
        icon = icon?.let { name ->
            Name.entries.firstOrNull { it.name.equals(name.replace('-', '_'), ignoreCase = true) }
                ?.let { Icon(context, IconParameters(IconSize.MEDIUM, it)) }
        },
        iconType = IconType.LEADING,
        contentDescription = semanticLabel,
    )
}

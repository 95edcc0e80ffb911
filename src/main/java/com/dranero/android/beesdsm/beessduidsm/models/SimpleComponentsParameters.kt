package com.dranero.android.beesdsm.beessduidsm.models

import android.content.Context
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as HexaIconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size as IconButtonSize
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Parameters as UberHeadingLayoutParameters

/** The screen's app bar: its title goes to the host's toolbar. */
data class AppBarParameters(
    val nodeId: String = "",
    val title: String = "",
)

/** A tappable area around one child that sends [action]. */
data class InkWellParameters(
    val nodeId: String = "",
    val action: Action? = null,
    val child: UIComponent<UIDelegate>,
)

/** A round icon button: icon name, variant and size by name, and the action it sends. */
data class IconButtonParameters(
    val nodeId: String = "",
    val icon: String? = null,
    val variant: String? = null,
    val size: String? = null,
    val action: Action? = null,
) {
    /** The icon name may use hyphens ("chevron-left"); an unknown one shows the generic glyph of [Name.INFO]. */
    @Suppress("UNUSED_PARAMETER")
    fun toIconButtonParameter(context: Context) = HexaIconButtonParameters(
        variant = variant.toEnum(Variant.PRIMARY),
        size = size.toEnum(IconButtonSize.MEDIUM),
        elevation = Elevation.FLAT,
        icon = IconParameters(IconSize.MEDIUM, icon?.replace('-', '_').toEnum(Name.INFO)),
    )
}

/** A server-driven uber heading: text, size H1 to H3 and alignment by name. */
data class UberHeadingParameters(
    val nodeId: String = "",
    val text: String? = null,
    val size: String? = null,
    val alignment: String? = null,
) {
    fun toParameter() = UberHeadingLayoutParameters(
        text = text,
        size = size.toEnum(Size.H1),
        alignment = alignment.toEnum(Alignment.LEFT),
    )
}

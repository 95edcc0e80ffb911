package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.Variant
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters as HexaDialogParameters

/** A server-driven dialog: header, description, up to two labelled buttons and the actions they send. */
data class DialogParameters(
    val nodeId: String = "",
    val header: String? = null,
    val description: String? = null,
    val closeButton: Boolean? = true,
    val destructive: String? = null,
    val variant: String? = null,
    val enableBack: Boolean? = null,
    val barrierDismissible: Boolean? = null,
    val primaryButtonLabel: String? = null,
    val secondaryButtonLabel: String? = null,
    val primaryButtonOnPressed: Action? = null,
    val secondaryButtonOnPressed: Action? = null,
    val onClose: Action? = null,
) {
    /** Destructive and variant by name; an unknown or absent one is OFF and MODAL. */
    fun toParameters() = HexaDialogParameters(
        header = header,
        description = description,
        closeButton = closeButton,
        destructive = destructive.toEnum(Destructive.OFF),
        variant = variant.toEnum(Variant.MODAL),
    )
}

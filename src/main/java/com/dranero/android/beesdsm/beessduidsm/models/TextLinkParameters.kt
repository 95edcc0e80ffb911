package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.textlink.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.Size
import com.dranero.android.beesdsm.components.hexadsm.textlink.composev1.TextLinkTypeEnum

/** A server-driven text link: its text, size and kind by name, and the action a tap sends. */
data class TextLinkParameters(
    val nodeId: String = "",
    val text: String = "",
    val size: String? = null,
    val type: String? = null,
    val onPressed: Action? = null,
) {
    fun toParameters(delegate: UIDelegate) = Parameters(
        size = size.toEnum(Size.MEDIUM),
        text = text,
        textLinkType = type.toEnum(TextLinkTypeEnum.STANDALONE),
        onClickListener = { delegate.onEvent(onPressed) },
    )
}

package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.ui.Alignment
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.components.hexadsm.image.CustomAspectRatio
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.components.hexadsm.center.Parameters as CenterLayoutParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters as ImageLayoutParameters
import com.dranero.android.beesdsm.components.hexadsm.stack.Parameters as StackLayoutParameters

/** A child centred in a box of the given fractions of its parent. */
data class CenterParameters(
    val nodeId: String = "",
    val child: UIComponent<UIDelegate>? = null,
    val widthFactor: Float? = null,
    val heightFactor: Float? = null,
) {
    fun toParameters() = CenterLayoutParameters(widthFactor, heightFactor)
}

/** Children drawn on top of each other, placed by an alignment name ("center", "bottomEnd" …). */
data class StackParameters(
    val nodeId: String = "",
    val children: List<UIComponent<UIDelegate>>? = null,
    val alignment: String? = null,
) {
    fun toParameter() = StackLayoutParameters(
        when (alignment?.normalized()) {
            "topcenter" -> Alignment.TopCenter
            "topend" -> Alignment.TopEnd
            "centerstart" -> Alignment.CenterStart
            "center" -> Alignment.Center
            "centerend" -> Alignment.CenterEnd
            "bottomstart" -> Alignment.BottomStart
            "bottomcenter" -> Alignment.BottomCenter
            "bottomend" -> Alignment.BottomEnd
            else -> Alignment.TopStart
        }
    )

    private fun String.normalized() = normalizeEnumName()
}

/** A server-driven image: its URL, how it fills its frame ("fill", "fit" …), its ratio, and whether it is faded. */
data class ImageParameters(
    val nodeId: String = "",
    val image: String? = null,
    val fill: String? = null,
    val aspectRatio: Double? = null,
    val disabled: Boolean = false,
) {
    fun toParameter() = ImageLayoutParameters(
        image = image,
        aspectRatio = aspectRatio?.let { CustomAspectRatio(it.toFloat()) },
        state = if (disabled) State.DISABLED else State.DEFAULT,
    )
}

/*
 * Holds a container node's parsed attributes and turns them into the design-system container
 * Parameters through toParameter. Raw numbers become dp, and colour tokens are resolved by the
 * TokenManager the caller passes in. The fields never change, so the result depends only on them
 * and on the token lookups.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.ui.unit.dp
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.container.Parameters

/**
 * Compared with shape ignoring case, so "Circle" also sets isCircle, while shape itself is passed
 * on exactly as written.
 */
private const val CIRCLE_SHAPE = "circle"

/** A box around one child; colours are tokens, sizes and paddings dp, shape "circle" or "rectangle". */
data class ContainerParameters(
    val nodeId: String = "",
    val child: UIComponent<UIDelegate>? = null,
    val width: Double? = null,
    val height: Double? = null,
    val padding: Double? = null,
    val paddingLeft: Double? = null,
    val paddingTop: Double? = null,
    val paddingRight: Double? = null,
    val paddingBottom: Double? = null,
    val color: String? = null,
    val borderColor: String? = null,
    val borderRadius: Double? = null,
    val shape: String? = null,
) {
    /**
     * Each side falls back from its own value to padding and then to 0. For example, paddingLeft
     * null with padding 8.0 gives an 8 dp start, and both null gives 0 dp. Width, height and
     * borderRadius stay null when absent instead of becoming 0, and a null shape leaves isCircle
     * false.
     */
    fun toParameter(tokenManager: TokenManager) = Parameters(
        width = width?.dp,
        height = height?.dp,
        paddingStart = (paddingLeft ?: padding ?: 0.0).dp,
        paddingTop = (paddingTop ?: padding ?: 0.0).dp,
        paddingEnd = (paddingRight ?: padding ?: 0.0).dp,
        paddingBottom = (paddingBottom ?: padding ?: 0.0).dp,
        color = tokenManager.getColorIdByToken(color),
        borderColor = tokenManager.getColorIdByToken(borderColor),
        borderRadius = borderRadius?.dp,
        shape = shape,
        isCircle = shape.equals(CIRCLE_SHAPE, ignoreCase = true),
    )
}

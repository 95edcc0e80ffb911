/*
 * Maps a divider node to design-system divider parameters during composition. It fetches the
 * TokenManager from Koin's global container instead of taking it as an argument. When the token
 * yields no colour, it falls back to the secondary label colour resource.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import org.koin.java.KoinJavaComponent
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters as HexaDividerParameters

/** A server-driven divider: direction, colour token and start indent in dp. */
data class DividerParameters(
    val nodeId: String = "",
    val orientation: String? = null,
    val color: String? = null,
    val indent: Double? = null,
) {
    /**
     * Needed because colorResource reads the current composition, so toParameters can only be
     * called from composable code.
     */
    @Composable
    fun toParameters(): HexaDividerParameters {
        // Looked up through Koin on every call. The check below treats Color.Unspecified as "no
        // colour from the token".
        val tokenColor = KoinJavaComponent.get<TokenManager>(TokenManager::class.java).getComposeColorByTokenOrUnspecified(color)
        // A null or unmatched orientation gives HORIZONTAL, and a null indent gives a 0 dp start
        // indent.
        return HexaDividerParameters(
            orientation = orientation.toEnum(Orientation.HORIZONTAL),
            color = tokenColor.takeIf { it != Color.Unspecified } ?: colorResource(R.color.bz_color_interface_label_secondary),
            startIndent = (indent ?: 0.0).dp,
        )
    }
}

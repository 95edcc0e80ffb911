package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

/** A box of a fixed width and/or height (dp) around an optional child. */
data class SizedBoxParameters(
    val nodeId: String = "",
    val width: Double? = null,
    val height: Double? = null,
    val child: UIComponent<UIDelegate>? = null,
)

/** A child with paddings given as dimension tokens. */
data class PaddingParameters(
    val nodeId: String = "",
    val child: UIComponent<UIDelegate>? = null,
    override val padding: String? = null,
    override val paddingTop: String? = null,
    override val paddingBottom: String? = null,
    override val paddingLeft: String? = null,
    override val paddingRight: String? = null,
) : HexaPaddingDefault()

/** A lazily drawn list of children, vertical unless the orientation is "horizontal". */
data class LazyListParameters(
    val nodeId: String = "",
    val children: List<UIComponent<UIDelegate>>? = null,
    val orientation: String? = null,
)

/** A loading spinner: size and colour by name, with or without the bee. */
data class LoadingSpinnerParameters(
    val nodeId: String = "",
    val size: String? = null,
    val color: String? = null,
    val buzz: Boolean = false,
)

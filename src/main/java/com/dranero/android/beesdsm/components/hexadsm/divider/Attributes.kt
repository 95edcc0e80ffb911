package com.dranero.android.beesdsm.components.hexadsm.divider

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class Orientation { HORIZONTAL, VERTICAL }

/** A Compose divider: its direction, colour and the indent before it starts. */
data class DividerParameters(
    val orientation: Orientation? = Orientation.HORIZONTAL,
    val color: Color,
    val startIndent: Dp = 0.dp,
)

/** The View divider: its direction and colour resource (the secondary label colour when unset). */
data class Parameters(
    val orientation: Orientation = Orientation.HORIZONTAL,
    @ColorRes val color: Int? = null,
)

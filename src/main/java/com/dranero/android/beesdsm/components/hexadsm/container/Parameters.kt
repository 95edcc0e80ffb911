package com.dranero.android.beesdsm.components.hexadsm.container

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A box around one child: its size, paddings, background and border colours and corner radius.
 * With a [shape], the content is clipped to the border shape (a circle when [isCircle]).
 */
data class Parameters(
    val width: Dp? = null,
    val height: Dp? = null,
    val paddingStart: Dp = 0.dp,
    val paddingTop: Dp = 0.dp,
    val paddingEnd: Dp = 0.dp,
    val paddingBottom: Dp = 0.dp,
    @ColorRes val color: Int? = null,
    @ColorRes val borderColor: Int? = null,
    val borderRadius: Dp? = null,
    val shape: String? = null,
    val isCircle: Boolean = false,
)

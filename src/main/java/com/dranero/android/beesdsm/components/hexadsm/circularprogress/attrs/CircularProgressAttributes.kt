package com.dranero.android.beesdsm.components.hexadsm.circularprogress.attrs

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Size

/** The progress arc's colour below half, from half on, and when complete. */
data class CircularProgressColors(
    @ColorRes val start: Int = R.color.bz_color_semantic_error_basis,
    @ColorRes val middle: Int = R.color.bz_color_interface_datavis_mono_warm_60,
    @ColorRes val complete: Int = R.color.bz_color_semantic_success_basis,
)

/**
 * The ring's measures at each size: the ring, its strokes, the content inside it, the goal icon's
 * disc and glyph, and the dotted trail (dot diameter in pixels, gap between dots).
 */
enum class CircularProgressSize(
    val progressSize: Dp,
    val backgroundStrokeSize: Dp,
    val progressStrokeSize: Dp,
    val trailStrokeSize: Dp,
    val trailShapeSize: Float,
    val trailMargin: Dp,
    val contentWidth: Dp,
    val contentHeight: Dp,
    val iconContainerSize: Dp,
    val iconSize: Size,
) {
    SMALL(64.dp, 8.dp, 6.dp, 2.dp, 2f, 6.dp, 40.dp, 40.dp, 12.dp, Size.TINY),
    MEDIUM(96.dp, 10.dp, 8.dp, 2.dp, 3f, 8.dp, 64.dp, 64.dp, 16.dp, Size.SMALL),
    LARGE(128.dp, 12.dp, 10.dp, 3.dp, 4f, 10.dp, 88.dp, 88.dp, 20.dp, Size.MEDIUM),
}

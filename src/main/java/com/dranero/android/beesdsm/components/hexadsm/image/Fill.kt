package com.dranero.android.beesdsm.components.hexadsm.image

import android.widget.ImageView

/** How the image view fills its frame; TILE repeats the image (see TileDrawable). */
enum class Fill(val scaleType: ImageView.ScaleType) {
    FILL(ImageView.ScaleType.CENTER_CROP),
    FIT(ImageView.ScaleType.FIT_CENTER),
    STRETCH(ImageView.ScaleType.FIT_XY),
    TILE(ImageView.ScaleType.FIT_XY),
}

/*
 * Bundles everything one image load needs, with zero meaning "none" for the resource ids and
 * sizes.
 */
package com.dranero.android.sdk.network.image

import android.content.Context
import android.widget.ImageView

data class ImageProps(
    val context: Context,
    val url: String,
    val imageView: ImageView,
    val scaleType: ScaleType = ScaleType.DEFAULT,
    val loadImageResId: Int = 0,
    val fallbackImageResId: Int = 0,
    val height: Int = 0,
    val width: Int = 0
)

/*
 * Inputs for one image setup: the address, the dimming flag and the image utilities.
 */
package com.dranero.android.beerrecommender.ui.components

import com.dranero.android.sdk.network.image.ImageUtilsDI

data class ProductImageProps (
    val url: String = "",
    val hasOpacity: Boolean = false,
    val imageUtils: ImageUtilsDI
)

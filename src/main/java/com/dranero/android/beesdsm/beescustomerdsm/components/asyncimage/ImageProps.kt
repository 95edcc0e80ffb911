/*
 * Holds the URL, description, resizer size and placeholder for AsyncImageComponent.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.asyncimage

data class ImageProps(
    val imageUrl: String?,
    val imageDescription: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val placeholder: Int? = null,
)

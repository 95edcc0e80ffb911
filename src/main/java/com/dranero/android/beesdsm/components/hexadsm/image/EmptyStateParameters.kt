/*
 * Holds the settings for an empty-state image: its source string, its maximum size and a minimum
 * spacing resource.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import com.dranero.android.beesdsm.R

data class EmptyStateParameters(
    val image: String? = null,
    val maxSize: Float = 300f,
    val minInnerSpacing: Int = R.dimen.bz_space_4
)

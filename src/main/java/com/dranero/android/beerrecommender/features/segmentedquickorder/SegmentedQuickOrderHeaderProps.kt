/*
 * Holds display settings for a segmented quick-order header, with every field optional.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder

import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size

/**
 * subtitleSize holds an Android dimension resource id, not a pixel size; titleSize defaults to H3.
 */
data class SegmentedQuickOrderHeaderProps(
    val title: String? = null,
    val subtitle: String? = null,
    val titleSize: Size? = Size.H3,
    val subtitleSize: Int? = R.dimen.bz_font_size_2,
    val isDtass: Boolean? = null
)

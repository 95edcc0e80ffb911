/*
 * Holds carousel settings whose defaults (null vendor, no last card, zero max items) let callers
 * omit fields.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder.carousel

import androidx.compose.runtime.Stable

@Stable
data class SegmentedQuickOrderCarouselProps(
    val vendorId: String? = null,
    val shouldShowLastCard: Boolean = false,
    val maxItemOnCarousel: Int = 0,
)

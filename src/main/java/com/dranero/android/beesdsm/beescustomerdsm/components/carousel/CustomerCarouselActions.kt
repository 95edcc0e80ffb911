package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

import androidx.compose.ui.unit.Dp


/**
 * Callbacks for the CustomerCarousel component.
 *
 * @param onItemViewed A callback that receives the index of a viewed item.
 * @param onItemChanged A callback that receives the index of the changed item.
 * @param onMaxHeightDiscovered A callback that is triggered when the maximum height of the carousel is discovered.
 *                       The [Dp] parameter represents the maximum height of the carousel.
 * Every callback does nothing by default.
 */
data class CustomerCarouselActions(
   val onItemViewed: (Int) -> Unit = {},
   val onItemChanged: (Int) -> Unit = {},
   val onMaxHeightDiscovered: (Dp) -> Unit = {}
)

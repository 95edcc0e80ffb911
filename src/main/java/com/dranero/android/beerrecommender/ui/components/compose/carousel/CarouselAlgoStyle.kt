package com.dranero.android.beerrecommender.ui.components.compose.carousel

import com.dranero.android.beerrecommender.R

/**
 * Arguments:
 *      @see cardPadding:  Cell padding dimension resource.
 *      @see cardMargin:   Cell margin padding.
 *      @see cardWidthPercent:   Percent of card width on screen
 */
data class CarouselAlgoStyle(
    var cardPadding: Int = R.dimen.bz_space_4,
    var cardMargin: Float = 48f,
    var cardWidthPercent: Float = 1.0f,
    var spacing : Float? = null
)

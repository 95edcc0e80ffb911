package com.dranero.android.beerrecommender.components.prices

import androidx.annotation.ColorRes

/** The price component's text sizes (sp) and colours, read from its XML attributes. */
data class PriceStyle(
    val priceTextSize: Float,
    val discountPriceTextSize: Float,
    val orderByTextSize: Float,
    @ColorRes val priceColor: Int,
    @ColorRes val discountPriceColor: Int
)

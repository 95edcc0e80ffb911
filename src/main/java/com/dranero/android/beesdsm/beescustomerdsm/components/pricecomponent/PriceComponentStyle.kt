/*
 * Groups the dimension and color resource ids that PriceComponent passes to each price layout.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

import com.dranero.android.beesdsm.beescustomerdsm.R.color as Colors
import com.dranero.android.beesdsm.beescustomerdsm.R.dimen as Dimens

/**
 * Fields hold resource ids, not sizes or colors. By default, range text reuses the real-price
 * dimen and order-by text reuses the post-off dimen.
 */
data class PriceComponentStyle(
    val originalPriceTextSize: Int = Dimens.original_price_text_size,
    val realPriceTextSize: Int = Dimens.real_price_text_size,
    val rangePriceTextSize: Int = Dimens.real_price_text_size,
    val postOffPriceTextSize: Int = Dimens.post_off_price_text_size,
    val orderByTextSize: Int = Dimens.post_off_price_text_size,
    val realPriceColor: Int = Colors.real_price_color,
    val originalPriceColor: Int = Colors.original_price_color,
    val neutralColor: Int = Colors.neutral_color,
    val featuredOffers: Int = Colors.featured_offers_color
)

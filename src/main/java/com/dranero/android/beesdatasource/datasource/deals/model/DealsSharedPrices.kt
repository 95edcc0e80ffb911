package com.dranero.android.beesdatasource.datasource.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.PromotionPriceStep

/**
 * The price steps that a product page and a discount's details share with their discount table,
 * with the promotion's type.
 */
@Parcelize
data class DealsSharedPrices(
    val prices: List<PromotionPriceStep>,
    val promotionType: String
) : Parcelable

package com.dranero.android.beesdatasource.datasource.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a deal put in the cart was offered (the top deals, a recommendation) and, for a
 * recommended one, the recommendation's data that the analytics report.
 */
@Parcelize
data class RecommendationComboInfo(
    val minPurchase: Int = 0,
    val from: String? = null,
    val isCombo: Boolean = false,
    val isDeal: Boolean = false,
    val skuIds: String? = null,
    val comboId: String? = null,
    val recommendQuantity: Int? = null,
    val recommendationType: String? = null,
    val isDefaultRecommendation: Boolean? = null,
    val isSuggested: Boolean? = null,
    val recommendationId: String? = null,
    val platformId: String? = null
) : Parcelable

/*
 * Holds the inputs for opening a product's details: a required item id and tracking info, plus
 * optional recommendation, category, referrer and quantity fields that default to null.
 */
package com.dranero.android.browsecommons.model

import com.dranero.android.shopexcommons.analytics.TrackingInfo

class ProductDetailsParameters(
    val itemId: String,
    val recommendationId: String? = null,
    val recommendationType: String? = null,
    val categoryId: String? = null,
    val isSuggested: Boolean? = null,
    val isRegular: Boolean? = null,
    val recommendedQuantity: Long? = null,
    val trackingInfo: TrackingInfo,
    val referrer: String? = null,
    val categoryName: String? = null
)

package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Names of the order fees in one language (a language tag such as "en-US").
 */
data class FeesTranslation(
    @SerializedName("language") val language: String? = null,
    @SerializedName("translations") val translations: List<FeeTranslation>? = null
)

/**
 * The name shown for the fee with this key.
 */
data class FeeTranslation(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)

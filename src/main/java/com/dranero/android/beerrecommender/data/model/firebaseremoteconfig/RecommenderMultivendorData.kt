/*
 * Nullable name and id, both defaulting to null, mapped from same-named JSON keys.
 */
package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class RecommenderMultivendorData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
)

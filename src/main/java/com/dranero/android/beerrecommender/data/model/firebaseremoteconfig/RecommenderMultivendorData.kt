package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import unnamed.SerializedName2

/**
 * Both fields default to null, so an instance can be built with either or both left out.
 */
data class RecommenderMultivendorData(
    @SerializedName2("name") val name: String? = null,
    @SerializedName2("id") val id: String? = null
)

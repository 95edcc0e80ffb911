/*
 * Holds one endpoint URL, read by Gson from the JSON key algoSellingGlobalBusinessUrl.
 */
package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class RecommenderEndpoints(
    @SerializedName("algoSellingGlobalBusinessUrl")
    var algoSellingGlobalBusinessUrl: String
)

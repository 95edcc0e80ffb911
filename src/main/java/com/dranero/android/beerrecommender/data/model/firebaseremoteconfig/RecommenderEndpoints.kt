package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import unnamed.SerializedName2

/**
 * Holds the endpoint URLs read from the remote config's "endpoints" section.
 */
internal data class RecommenderEndpoints(
    @SerializedName2("algoSellingGlobalBusinessUrl")
    var algoSellingGlobalBusinessUrl: String
)

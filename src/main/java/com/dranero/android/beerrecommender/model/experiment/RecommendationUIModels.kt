/*
 * Maps remote-config multivendor data to the UI model, where a null id or name becomes an empty
 * string.
 */
package com.dranero.android.beerrecommender.model.experiment

import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData

fun RecommenderMultivendorData.toMultiVendorUIModel(): MultiVendorUiModel = MultiVendorUiModel(
    vendorId = id.orEmpty(),
    vendorName = name.orEmpty()
)

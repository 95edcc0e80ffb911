package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData

/** The multi-vendor entire order: the add-all text, the vendors' tabs and the vendor opened. */
data class MultiVendorViewEntireOrderProps(
    val buttonText: String,
    val multivendorData: List<RecommenderMultivendorData>?,
    val actualVendorId: String
)

/*
 * Holds a vendor's identifier and display name for the experiment UI.
 */
package com.dranero.android.beerrecommender.model.experiment

data class MultiVendorUiModel(
    val vendorId: String,
    val vendorName: String
)

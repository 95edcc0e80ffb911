package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * A partner store (vendor) shown beside the main one.
 */
data class Partner(@SerializedName("value") val value: String = "")

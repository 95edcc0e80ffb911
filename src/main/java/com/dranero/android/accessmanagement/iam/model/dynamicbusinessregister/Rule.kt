package com.dranero.android.accessmanagement.iam.model.dynamicbusinessregister

import com.google.gson.annotations.SerializedName

/**
 * A validation rule of a dynamic business-register field: its kind ([key], e.g. "MIN_LENGTH",
 * "REQUIRED", "STARTS_WITH") and its argument ([value]).
 */
data class Rule(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)

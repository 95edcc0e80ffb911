/*
 * Holds the update-app settings read from remote config JSON by Gson, with each field filled from
 * the key named in its SerializedName annotation.
 */
package com.dranero.android.beesdatasource.datasource.updateapp.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, the two flags default to false, and daysForSuggestedUpdate is the only
 * field that may be null.
 */
data class UpdateAppConfigs (
    @SerializedName("androidMinVersionApp")
    val androidMinVersionApp: String,
    @SerializedName("daysForSuggestedUpdate")
    val daysForSuggestedUpdate : Int?,
    @SerializedName("forcedUpdateEnabledAndroid")
    val forcedUpdateEnabled : Boolean = false,
    @SerializedName("suggestedUpdateEnabledAndroid")
    val suggestedUpdateEnabled : Boolean = false
): Configs

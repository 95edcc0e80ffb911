/*
 * Mirrors one purpose of the consent platform's JSON for Gson. Names and descriptions are maps
 * keyed by language, and each purpose nests custom preferences whose options carry only ids.
 */
package com.dranero.android.sdk.dataconsent.model

import com.google.gson.annotations.SerializedName

/** A consent purpose of the platform's JSON, with its custom preferences and their options. */
data class PurposeOT(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: Map<String, String> = emptyMap(),
    @SerializedName("description") val description: Map<String, String> = emptyMap(),
    @SerializedName("customPreferences") val customPreferences: List<CustomPreference> = emptyList(),
) {
    data class CustomPreference(
        @SerializedName("id") val id: String,
        @SerializedName("customPreferenceOptions") val customPreferenceOptions: List<CustomPreferenceOption> = emptyList(),
    )

    /**
     * Only the option's id is read; Gson skips any other option fields in the JSON.
     */
    data class CustomPreferenceOption(
        @SerializedName("id") val id: String,
    )
}

package com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * Session-search URL patterns for a user's sessions and crashed sessions, and the crash-report
 * search URL set on the user.
 */
data class FullStoryConfigs(
    @SerializedName("fsUserSearchURL") val fsUserSearchURL: String? = null,
    @SerializedName("fsUserCrashedSearchURL") val fsUserCrashedSearchURL: String? = null,
    @SerializedName("crashlyticsURLAndroidApp") val crashlyticsURLAndroidApp: String? = null
) : Configs

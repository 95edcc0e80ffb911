/*
 * Holds the app's secret keys and tokens as one Gson-mapped object, where each SerializedName
 * value names the JSON field read into its property, and implementing Configs lets it pass
 * wherever that type is expected.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.models

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by the annotation value, not the property name, so sponsorShipApiKey still
 * reads the key sponsorshipApiKey.
 */
data class AppSecretsConfigs(
    @SerializedName("segmentAnalyticsKey")
    val segmentAnalyticsKey: String,

    @SerializedName("newRelicToken")
    val newRelicToken: String,

    @SerializedName("optimizelyToken")
    val optimizelyToken: String,

    @SerializedName("brazeApiKey")
    val brazeApiKey: String,

    @SerializedName("brazeFcmSenderId")
    val brazeFcmSenderId: String,

    @SerializedName("googlePlacesKey")
    val googlePlacesKey: String,

    @SerializedName("sponsorshipApiKey")
    val sponsorShipApiKey: String,

    @SerializedName("imageResizerToken")
    val imageResizerToken: String,

    @SerializedName("zendeskMessageToken")
    val zendeskMessageToken: String,

    @SerializedName("dataConsentApiKey")
    val dataConsentApiKey: String,

    ) : Configs

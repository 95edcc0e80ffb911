package com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The rating module's configs: the date formats of a rating case's dates as the service sends them
 * and as the app shows them.
 */
class RatingConfigs(
    @SerializedName("inputDateFormatt") val inputDateFormatt: String? = null,
    @SerializedName("outputDateFormatt") val outputDateFormatt: String? = null
) : Configs

package com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * The rating module's endpoints (paths on the backend): orders to rate, a case's ratings and the
 * submission, the rating configs, the pending ratings and tickets.
 */
class RatingEndpoints(
    @SerializedName("orders") val orders: String? = null,
    @SerializedName("tickets") val tickets: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("ratingConfig") val ratingConfig: String? = null,
    @SerializedName("baseUrl") val baseUrl: String? = null,
    @SerializedName("pending") val pending: String? = null,
    @SerializedName("ticketDetails") val ticketDetails: String? = null
) : Endpoints

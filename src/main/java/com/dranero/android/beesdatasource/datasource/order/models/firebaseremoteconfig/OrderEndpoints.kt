package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * Every endpoint is a non-null String with no default, so a caller must supply all eight; each
 * SerializedName string is its key.
 */
class OrderEndpoints(
    @SerializedName("orderList")var orderList: String,
    @SerializedName("orderListV3")var orderListV3: String,
    @SerializedName("endpointEditPatch")var endpointEditPatch: String,
    @SerializedName("deliveryDates")var deliveryDates: String,
    @SerializedName("endpointCancellationPost")var endpointCancellationPost: String,
    @SerializedName("endpointCancellationReasons")var endpointCancellationReasons: String,
    @SerializedName("baseUrl") var baseUrl: String,
    @SerializedName("deliveryWindows")var deliveryWindows: String
): Endpoints

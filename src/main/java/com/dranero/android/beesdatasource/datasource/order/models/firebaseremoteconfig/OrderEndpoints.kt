package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import unnamed.SerializedName2

/**
 * Every endpoint is a non-null String with no default, so a caller must supply all eight; each
 * SerializedName2 string is its key.
 */
class OrderEndpoints(
    @SerializedName2("orderList")var orderList: String,
    @SerializedName2("orderListV3")var orderListV3: String,
    @SerializedName2("endpointEditPatch")var endpointEditPatch: String,
    @SerializedName2("deliveryDates")var deliveryDates: String,
    @SerializedName2("endpointCancellationPost")var endpointCancellationPost: String,
    @SerializedName2("endpointCancellationReasons")var endpointCancellationReasons: String,
    @SerializedName2("baseUrl") var baseUrl: String,
    @SerializedName2("deliveryWindows")var deliveryWindows: String
): Endpoints

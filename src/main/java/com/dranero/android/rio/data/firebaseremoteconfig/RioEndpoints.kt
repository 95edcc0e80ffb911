/*
 * Gson fills rio from the JSON key rioBusinessServiceUrl.
 */
package com.dranero.android.rio.data.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

data class RioEndpoints(
    @SerializedName("rioBusinessServiceUrl")
    var rio: String
)

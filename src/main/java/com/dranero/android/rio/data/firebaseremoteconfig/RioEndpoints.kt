package com.dranero.android.rio.data.firebaseremoteconfig

import unnamed.SerializedName2

data class RioEndpoints(
    @SerializedName2("rioBusinessServiceUrl")
    var rio: String
)

/*
 * Gson model holding a single debug base URL, read from the "debugBaseURL" field of remote
 * configuration.
 */
package com.dranero.android.beesdatasource.datasource.configuration.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

class BeesConfigurationEndpoints(
    @SerializedName("debugBaseURL")
    var debugBaseURL: String
) : Endpoints

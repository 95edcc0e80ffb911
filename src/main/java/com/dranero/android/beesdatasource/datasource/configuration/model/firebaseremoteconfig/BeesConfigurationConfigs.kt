/*
 * Gson model holding the list of environment names, read from the remote configuration's
 * "environments" field.
 */
package com.dranero.android.beesdatasource.datasource.configuration.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

class BeesConfigurationConfigs(
    @SerializedName("environments")
    var environments: List<String>
) : Configs

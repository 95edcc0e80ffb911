package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * One environment's block of a remote-config key: whether the module is on, its endpoints and its
 * configs. Empty (disabled, nothing set) when the key has no block for the environment.
 */
class EnvironmentConfiguration<DataType : Any, KeyType : Any>(
    @SerializedName("enabled") var enabled: Boolean = false,
    @SerializedName("endpoints") var endpoints: DataType? = null,
    @SerializedName("configs") var configs: KeyType? = null
)

/*
 * Holds the base URL, endpoints, enabled flag and configs. Reading a lateinit field before it is
 * set throws.
 */
package com.dranero.android.rio.data.firebaseremoteconfig

class RioConfiguration {
    var baseUrl: String? = null
    lateinit var endpoints: RioEndpoints
    var enabled: Boolean = false
    lateinit var configs: RioConfigs
}

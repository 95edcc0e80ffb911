/*
 * Gson-filled recommender settings: enabled defaults to false, and lateinit endpoints and configs
 * throw when read unset.
 */
package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

internal class RecommenderConfiguration {
    var baseUrl: String? = null
    var enabled = false
    lateinit var endpoints: RecommenderEndpoints
    lateinit var configs: RecommenderConfigs
}

/*
 * Holds paging, authorization and country as strings and flattens them into a map through a Gson
 * JSON round trip.
 */
package com.dranero.android.browsedata.accountrelationship

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountRelationshipQuery(
    val pageSize: String? = "50",
    val page: String? = "0",
    val authorization: String? = null,
    val country: String?
) {
    /**
     * Gson skips null fields by default, so a null authorization is left out of the map.
     */
    fun toMap(): Map<String, String> {
        val gson = Gson()
        val json = gson.toJson(this)
        return gson.fromJson<Map<String, String>>(json, Map::class.java)
    }
}

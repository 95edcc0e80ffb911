package com.dranero.android.beeshome

import com.google.gson.Gson

/**
 * An Optimizely datafile with one feature flag, [flagKey], and its one experiment ("<flagKey>_test")
 * that puts every user in [variation]; with a [variable], the flag's string variable of that key and
 * the variation's value of it.
 */
fun optimizelyDatafile(flagKey: String, variation: String, variable: Pair<String, String>? = null): String = Gson().toJson(
    mapOf(
        "version" to "4", "projectId" to "1", "accountId" to "1", "revision" to "1", "anonymizeIP" to true,
        "botFiltering" to false, "attributes" to emptyList<Any>(), "audiences" to emptyList<Any>(),
        "typedAudiences" to emptyList<Any>(), "events" to emptyList<Any>(), "groups" to emptyList<Any>(),
        "rollouts" to listOf(mapOf("id" to "600", "experiments" to emptyList<Any>())),
        "featureFlags" to listOf(
            mapOf(
                "id" to "200", "key" to flagKey, "rolloutId" to "600", "experimentIds" to listOf("100"),
                "variables" to listOfNotNull(variable?.let { mapOf("id" to "300", "key" to it.first, "type" to "string", "defaultValue" to "") })
            )
        ),
        "experiments" to listOf(
            mapOf(
                "id" to "100", "key" to "${flagKey}_test", "layerId" to "500", "status" to "Running",
                "audienceIds" to emptyList<Any>(), "forcedVariations" to emptyMap<String, String>(),
                "variations" to listOf(
                    mapOf(
                        "id" to "400", "key" to variation, "featureEnabled" to true,
                        "variables" to listOfNotNull(variable?.let { mapOf("id" to "300", "value" to it.second) })
                    )
                ),
                "trafficAllocation" to listOf(mapOf("entityId" to "400", "endOfRange" to 10000))
            )
        )
    )
)

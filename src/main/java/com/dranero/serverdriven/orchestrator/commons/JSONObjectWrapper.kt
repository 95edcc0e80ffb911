package com.dranero.serverdriven.orchestrator.commons

import org.json.JSONObject

/**
 * Keeps JSONObject construction behind an instance method that callers can substitute.
 */
class JSONObjectWrapper {

    /**
     * This method converts a Map<String, Any?> object to a JSONObject.
     *
     * @param map The map that will be used to create the JSONObject.
     * @return A JSONObject representation of the provided map.
     */
    fun toJSONObject(map: Map<String, Any?>): JSONObject {
        return JSONObject(map)
    }
}

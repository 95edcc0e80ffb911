package unnamed

import com.google.gson.JsonObject

/**
 * Lays a country's flag configuration over the module's: objects are merged key by key, any
 * other country value replaces the module's. The module configuration is changed in place.
 */
object CountryConfigMerger {
    fun mergeCountryConfig(originalConfigJson: JsonObject, countryConfigJson: JsonObject): JsonObject {
        countryConfigJson.entrySet().forEach { (key, value) ->
            val original = originalConfigJson.get(key)
            if (original != null && original.isJsonObject && value.isJsonObject) {
                mergeCountryConfig(original.asJsonObject, value.asJsonObject)
            } else {
                originalConfigJson.add(key, value.deepCopy())
            }
        }
        return originalConfigJson
    }
}

package unnamed

import com.google.gson.JsonElement

/**
 * The rio remote-config value: one configuration block per environment name.
 */
class RioConfigurationMap : HashMap<String, JsonElement>() {

    /**
     * The block of the given environment as JSON text, or null when it has none.
     */
    fun getValueFor(environment: String): String? = get(environment)?.toString()
}

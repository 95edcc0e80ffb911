package unnamed

import com.google.gson.JsonElement
import java.util.Locale

/**
 * A module's remote-config block: one configuration per environment ("prod", "uat" …).
 */
class EnvironmentConfigs : HashMap<String, JsonElement>() {

    /**
     * The environment's configuration, looked up as given and then upper-cased; null when the
     * block has none.
     */
    fun forEnvironment(environment: String): JsonElement? =
        get(environment) ?: get(environment.uppercase(Locale.ROOT))
}

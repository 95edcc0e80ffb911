/*
 * Parses the rio_configuration remote config value as a map, then parses the entry for this
 * repository's environment as a RioConfiguration. Every accessor fetches and parses the whole
 * value again.
 */
package unnamed

import com.dranero.android.rio.data.firebaseremoteconfig.RioConfigs
import com.dranero.android.rio.data.firebaseremoteconfig.RioConfiguration
import com.dranero.android.rio.data.firebaseremoteconfig.RioEndpoints
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import java.util.Locale

@Instrumented
class RioConfigurationRepository(private val firebaseRemoteConfig: FirebaseRemoteConfig, private val environment: String) {
    /**
     * Each parse that yields null falls back to a default-constructed object. The environment is
     * lowercased with the root locale, so "QA" looks up "qa".
     */
    fun getConfiguration(): RioConfiguration {
        val json = firebaseRemoteConfig.getString(CONFIGURATION_KEY)
        val configuration =
            GsonInstrumentation.fromJson(Gson(), json, RioConfigurationMap::class.java) ?: RioConfigurationMap()
        return GsonInstrumentation.fromJson(
            Gson(),
            configuration.getValueFor(environment.lowercase(Locale.ROOT)),
            getConfigurationType()
        ) ?: RioConfiguration()
    }

    /**
     * Throws a plain Exception when the parsed configuration has no configs section, for example
     * when the fallback RioConfiguration was used.
     */
    fun getConfigs(): RioConfigs =
        getConfiguration().configs
            ?: throw Exception("Error retrieving the configs corresponding to rio_configuration")

    fun getEndpoints(): RioEndpoints =
        getConfiguration().endpoints
            ?: throw Exception("Error retrieving the endpoints corresponding to rio_configuration")

    fun isEnabled(): Boolean = getConfiguration().enabled

    /**
     * The anonymous TypeToken subclass keeps the generic type available at runtime for Gson.
     */
    fun getConfigurationType(): Type = object : TypeToken<RioConfiguration?>() {}.type

    companion object {
        private const val CONFIGURATION_KEY = "rio_configuration"
    }
}

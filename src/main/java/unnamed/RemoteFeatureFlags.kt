/*
 * Reads feature flags from Firebase Remote Config JSON strings, keyed per module and optionally
 * per country. isEnabled only checks whether a module or country key holds a non-blank string,
 * while isRemoteEnabled parses the module JSON, picks the environment section and reads a boolean
 * at feature.key or nested under it. The fetch interval is 1 second in dev mode and 3600
 * otherwise, and refreshFeatureFlags activates fetched values only after a successful fetch. Each
 * of these checks returns false when it hits an exception.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Locale
import kotlin.reflect.KClass

class RemoteFeatureFlags(
    private val devModeEnabled: Boolean,
    private val environment: String,
    private val remoteConfig: FirebaseRemoteConfig,
    private val countryCodeProvider: () -> String?
): FeatureFlagSource {

    override val priority = 1

    private fun getFetchInterval(isDevModeEnabled: Boolean): Long {
        return if (isDevModeEnabled) 1L else 3600L
    }

    /**
     * Only dev mode changes settings, lowering the minimum fetch interval to 1 second; otherwise
     * existing settings are left as they are.
     */
    init {
        if(devModeEnabled) {
            val settings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                    getFetchInterval(
                        devModeEnabled
                    )
                )
                    .build()
            remoteConfig.setConfigSettingsAsync(settings)
        }
    }

    /**
     * True when either the country-specific key or the module key holds any non-blank string; the
     * flag value itself is not read here.
     */
    override fun isEnabled(feature: FeatureFlag2) = ( hasCountryOverride(feature) || hasModuleOverride(feature) )

    override fun isRemoteEnabled(feature: FeatureFlag2): Boolean {
        return try {
            val firebaseJson = remoteConfig.getString(feature.moduleKey)
            val flagsStore = FirebaseJsonExtractor.parseJsonObject(firebaseJson)

            // Merge country flags if provided
            buildCountryKey(feature)?.let { countryKeyValue ->
                val countryJson = remoteConfig.getString(countryKeyValue)
                // Skipped when countryCodeProvider returns null; otherwise the country JSON is
                // passed to CountryConfigMerger along with the parsed module store.
                CountryConfigMerger.mergeCountryConfig(
                    originalConfigJson = flagsStore,
                    countryConfigJson = FirebaseJsonExtractor.parseJsonObject(countryJson)
                )
            }
            // Tries the environment name lowercased, then uppercased if that lookup throws; "Prod"
            // tries "prod", then "PROD".
            val environmentFlags = try { flagsStore.getAsJsonObject(environment.lowercase(Locale.ROOT)) } catch (e: Exception) { flagsStore.getAsJsonObject(environment.uppercase(Locale.ROOT)) }

            // First try to interpret featureKey as a top-level boolean
            if (environmentFlags.hasKey(feature.key)) {
                // A top-level boolean at feature.key takes precedence over any nested structure.
                return environmentFlags.get(feature.key).asBoolean
            }

            // Else continue with nested feature structure
            val moduleFlags = environmentFlags.getAsJsonObject(feature.key)

            // Inside the nested object, feature.feature may be a plain boolean or an object with
            // an "enabled" boolean; defaultValue is used only when neither is present.
            when {
                moduleFlags.hasKey(feature.feature) -> moduleFlags.get(feature.feature).asBoolean
                moduleFlags.hasObject(feature.feature) -> moduleFlags.getAsJsonObject(feature.feature).get("enabled").asBoolean
                else -> feature.defaultValue
            }

        } catch (e: Exception) {
            // Any exception during parsing or lookup yields false, not defaultValue.
            false
        }
    }

    override fun <T : Any> getVariant(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T? {
        // Variants are not provided by this source; the result is always null.
        return null
    }

    override fun refreshFeatureFlags() {
        // Fetches with the same interval used by the init settings, and activates only if the
        // fetch succeeds.
        remoteConfig.fetch(getFetchInterval(devModeEnabled)).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate()
            }
        }
    }

    private fun hasCountryOverride(feature: FeatureFlag2): Boolean {
        return try {
            buildCountryKey(feature)?.let { key -> !StringUtils.isBlank(remoteConfig.getString(key)) } ?: false
        } catch(_: Throwable) {
            false
        }
    }

    /**
     * moduleKey "payments" with code "ES" gives "payments_ES"; the result is null when no country
     * code is available.
     */
    private fun buildCountryKey(feature: FeatureFlag2): String? = countryCodeProvider()?.let { code -> "${feature.moduleKey}_$code" }

    private fun hasModuleOverride(feature: FeatureFlag2): Boolean {
        return try {
            !StringUtils.isBlank(remoteConfig.getString(feature.moduleKey))
        } catch(_: Throwable) {
            false
        }
    }

    companion object
}

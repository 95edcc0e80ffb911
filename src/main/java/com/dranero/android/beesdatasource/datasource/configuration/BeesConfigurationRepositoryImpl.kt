/*
 * Keeps configuration values in shared preferences under one key each, and reads remote settings
 * through firebaseProvider. getFacadeUrl combines the stored environment, zone and country with a
 * remote pattern, so environment and country must be set first. Locales are stored as a
 * language_country string and read back with the default locale as fallback. Saving a locale also
 * notifies languageChangedRepository.
 */
package com.dranero.android.beesdatasource.datasource.configuration

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.configuration.model.firebaseremoteconfig.BeesConfigurationConfigs
import com.dranero.android.beesdatasource.datasource.configuration.providers.BeesConfigurationFirebaseRemoteConfigProviderImpl
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.LanguageChangedRepository
import java.util.Currency
import java.util.Locale

class BeesConfigurationRepositoryImpl(
    private val firebaseProvider: BeesConfigurationFirebaseRemoteConfigProviderImpl,
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val languageChangedRepository: LanguageChangedRepository,
) : BeesConfigurationRepository {

    /**
     * Keys are matched by Locale equality, so only exactly en_AQ (with no variant) is remapped;
     * for example, en_AQ is looked up as en_US, which gives USD.
     */
    private val invalidCountryLanguagesAndValidCorresponding = mapOf(
        Locale("en", "AQ") to Locale("en", "US"),
    )

    override fun getCurrencyCode(locale: Locale): String {
        // Currency.getInstance returns null for a territory without its own currency, such as AQ,
        // so mapped locales are swapped before the lookup. It throws for a locale with no country,
        // which setLocale stores; both give an empty code.
        val currency = if (invalidCountryLanguagesAndValidCorresponding.keys.contains(locale)) {
            Currency.getInstance(invalidCountryLanguagesAndValidCorresponding[locale])
        } else {
            runCatching { Currency.getInstance(locale) }.getOrNull()
        }
        return currency?.currencyCode ?: ""
    }

    override fun getEnvironment(): String? =
        sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = ENVIRONMENT_KEY,
        )

    override fun setEnvironment(environment: String) {
        sharedPreferencesProvider.save(data = environment, key = ENVIRONMENT_KEY)
    }

    /**
     * Read on every access rather than cached; this relies on getConfigs() returning
     * BeesConfigurationConfigs, otherwise the cast throws ClassCastException.
     */
    override val environments: List<String>
        get() = (firebaseProvider.getConfigs() as BeesConfigurationConfigs).environments

    override fun getFacadeCountry(): String? =
        sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = COUNTRY_KEY,
        )

    override fun setFacadeCountry(country: String) {
        sharedPreferencesProvider.save(data = country, key = COUNTRY_KEY)
    }

    override fun getBusinessUnit(): String? =
        sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = BUSINESS_UNIT_KEY,
        )

    override fun setBusinessUnit(businessUnit: String) {
        sharedPreferencesProvider.save(data = businessUnit, key = BUSINESS_UNIT_KEY)
    }

    override fun getFacadeUrl(): String? {
        // Without an environment or a country the URL cannot be built, so null is returned before
        // the remote pattern is fetched.
        val environment = getEnvironment() ?: return null
        val country = getFacadeCountry() ?: return null
        // A missing zone is formatted as empty; the resulting "--" is collapsed below
        val zone = getFacadeZone() ?: ""

        // Any exception from fetching or formatting the pattern gives null instead of propagating,
        // for example a pattern with more specifiers than the three arguments.
        return try {
            val newMarketUrl = firebaseProvider.getEndpoints().debugBaseURL
            // The arguments fill the pattern's specifiers in the order environment, zone, country,
            // and the result is lowercased with the device default locale.
            String.format(newMarketUrl, environment, zone, country)
                .lowercase(Locale.getDefault())
                .replace("--", "-")
        } catch (ex: Exception) {
            null
        }
    }

    override fun getFacadeZone(): String? =
        sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = FACADE_ZONE_KEY,
        )

    override fun setFacadeZone(zone: String) {
        sharedPreferencesProvider.save(data = zone, key = FACADE_ZONE_KEY)
    }

    override fun getLocale(): Locale {
        val countryLang = sharedPreferencesProvider.retrieve(
            dataClass = String::class.java,
            dataType = DataType.STRING,
            key = LOCALE_KEY,
        )

        // A stored "pt_BR" becomes Locale("pt", "BR"). A value without "_" splits into one
        // element, so it[1] throws and the default locale is used; nothing stored also gives the
        // default.
        return countryLang?.split("_")?.let {
            runCatching { Locale(it[0], it[1]) }.getOrElse { Locale.getDefault() }
        } ?: Locale.getDefault()
    }

    override fun setLocale(locale: Locale) {
        sharedPreferencesProvider.save(
            data = "${locale.language}_${locale.country}",
            key = LOCALE_KEY,
        )
        // Notified only after the new value is saved, so anything it triggers that calls getLocale
        // sees the new locale.
        languageChangedRepository.onLanguageChanged()
    }

    /**
     * Preference keys; renaming one leaves values saved under the old key unread, so the getters
     * return null or fall back to defaults.
     */
    companion object {
        const val BUSINESS_UNIT_KEY = "bees_configuration_business_unit"
        const val COUNTRY_KEY = "bees_configuration_facade_country"
        const val ENVIRONMENT_KEY = "bees_configuration_environment"
        const val FACADE_ZONE_KEY = "bees_configuration_facade_zone"
        const val LOCALE_KEY = "bees_configuration_locale"
    }
}

/*
 * Supplies a BeesConfigurationRepository that does nothing: setters ignore their input, and
 * getters return null, an empty string or list, or the device default locale. It also builds one
 * CurrencyFormatter on that repository.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import java.util.Locale

object DummyConfigurationHolder {

    val repository: BeesConfigurationRepository = object : BeesConfigurationRepository {
        override fun setBusinessUnit(businessUnit: String) {}
        override fun getBusinessUnit(): String? = null
        override fun setFacadeZone(zone: String) {}
        override fun setFacadeCountry(country: String) {}
        override fun getFacadeZone(): String? = null
        override fun getFacadeCountry(): String? = null
        override fun setEnvironment(environment: String) {}
        override fun getEnvironment(): String? = null
        override val environments: List<String> = emptyList()
        override fun setLocale(locale: Locale) {}
        // Read on each call, so a later change to the default locale is seen.
        override fun getLocale(): Locale = Locale.getDefault()
        // Empty for every locale.
        override fun getCurrencyCode(locale: Locale): String = ""
        override fun getFacadeUrl(): String? = null
    }

    val configuration = CurrencyFormatter(repository)
}

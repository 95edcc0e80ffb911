package unnamed

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Nothing is stored here; every value is read from CacheManager on each access, so it reflects the
 * latest cached config.
 */
object ApiUrlProvider {

    /**
     * Each flag reads false while no flags are cached.
     */
    val isFlagEnabledA : Boolean
    get() = this.featureFlags?.flagA() ?: false

    val isFlagEnabledB : Boolean
    get() = this.featureFlags?.flagB() ?: false

    val isFlagEnabledC : Boolean
    get() = this.featureFlags?.flagC() ?: false

    val isFlagEnabledD : Boolean
    get() = this.featureFlags?.flagD() ?: false

    val isFlagEnabledE : Boolean
    get() = this.featureFlags?.flagE() ?: false

    val isFlagEnabledF : Boolean
    get() = this.featureFlags?.flagF() ?: false

    val isFlagEnabledG : Boolean
    get() = this.featureFlags?.flagG() ?: false

    val isFlagEnabledH : Boolean
    get() = this.featureFlags?.flagH() ?: false

    val isFlagEnabledI : Boolean
    get() = this.featureFlags?.flagI() ?: false

    val isFlagEnabledJ : Boolean
    get() = this.featureFlags?.flagJ() ?: false

    val isFlagEnabledK : Boolean
    get() = this.featureFlags?.flagK() ?: false

    val isFlagEnabledL : Boolean
    get() = this.featureFlags?.flagL() ?: false

    val isFlagEnabledM : Boolean
    get() = this.featureFlags?.flagM() ?: false

    val isFlagEnabledN : Boolean
    get() = this.featureFlags?.flagN() ?: false

    val isFlagEnabledO : Boolean
    get() = this.featureFlags?.flagO() ?: false

    val isFlagEnabledP : Boolean
    get() = this.featureFlags?.flagP() ?: false

    val isFlagEnabledQ : Boolean
    get() = this.featureFlags?.flagQ() ?: false

    val isFlagEnabledR : Boolean
    get() = this.featureFlags?.flagR() ?: false

    val isFlagEnabledS : Boolean
    get() = this.featureFlags?.flagS() ?: false

    val isFlagEnabledT : Boolean
    get() = this.featureFlags?.flagT() ?: false

    val isFlagEnabledU : Boolean
    get() = this.featureFlags?.flagU() ?: false

    val isFlagEnabledV : Boolean
    get() = this.featureFlags?.flagV() ?: false

    val isFlagEnabledW : Boolean
    get() = this.featureFlags?.flagW() ?: false

    val isFlagEnabledX : Boolean
    get() = this.featureFlags?.flagX() ?: false

    val isFlagEnabledY : Boolean
    get() = this.featureFlags?.flagY() ?: false

    val isFlagEnabledZ : Boolean
    get() = this.featureFlags?.flagZ() ?: false

    val isFlagEnabledAa : Boolean
    get() = this.featureFlags?.flagAa() ?: false

    val ratingBaseUrl: String
        get() {
            val ratingServiceConfig = ratingServiceConfig?.ratingBaseUrl()
            // A missing or blank configured URL falls back to the default rating host.
            return if (ratingServiceConfig == null || ratingServiceConfig.isBlank())
                "https://rating-service.example"
            else this.ratingServiceConfig?.ratingBaseUrl()!!
        }

    /**
     * Has no fallback: null when no config is cached or the value is unset.
     */
    val optionalBaseUrl: String?
        get() {
            val ratingServiceConfig = ratingServiceConfig
            return ratingServiceConfig?.optionalBaseUrl()
        }

    /**
     * Only null falls back here; a blank value is returned as is.
     */
    val supportCenterUrl: String
        get() = ratingServiceConfig?.supportCenterUrl() ?: "https://support.example/hc/en-us"
    /**
     * Empty when no config is cached.
     */
    val contactEmail: String
        get() = ratingServiceConfig?.contactEmail() ?: ""


    val contactPhone: String
        get() = ratingServiceConfig?.contactPhone() ?: ""


    /**
     * Empty list when no config is cached.
     */
    val countryCodes: List<String>
        get() = ratingServiceConfig?.countryCodes() ?: emptyList()


    val supportedLocales: List<String>
        get() = ratingServiceConfig?.supportedLocales() ?: emptyList()

    val ratingServiceConfig: CustomerSupportFlags?
        get() = CheckoutCache.customerSupportConfigs

    val featureFlags
        get() =
            CheckoutCache.customerSupportFlags

    val helpCenterBaseUrl: String
        get() {
            val helpCenterBaseUrl: String? = ratingServiceConfig?.helpCenterBaseUrl()
            // A missing or blank configured URL falls back to the default help center.
            return if (helpCenterBaseUrl == null || helpCenterBaseUrl.isBlank())
                "https://support.example/hc/en-us"
            else ratingServiceConfig?.helpCenterBaseUrl()!!
        }

    val helpCenterLocalizedUrl: String
        get() {
            // A malformed configured URL falls back to the default help center, so this getter
            // does not throw MalformedURLException.
            val url = try {
                URL(helpCenterBaseUrl)
            } catch (e: MalformedURLException) {
                URL("https://support.example/hc/en-us")
            }
            // Keeps only protocol and host; the configured port and path are dropped.
            val helpLocaleCenterBaseUrl = url.protocol + "://" + url.host
            val sB = CheckoutCache.generalConfiguration.locale.toString()
            // Any locale string containing "es" becomes "es"; otherwise "pt_BR" becomes "pt-br".
            val localizedCountry =
                (if (sB.contains("es")) "es" else sB).replace("_", "-").lowercase(Locale.ROOT)
            return "$helpLocaleCenterBaseUrl/hc/$localizedCountry"
        }
}

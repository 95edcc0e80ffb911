/*
 * Contract for resolving each service's base URL. Every method takes the same zone and environment
 * strings and returns one URL.
 */
package unnamed

interface EnvironmentUrlProvider {
    fun getApiBaseUrl(zone: String, environment: String): String
    fun getWebBaseUrl(zone: String, environment: String): String
    fun getCdnUrl(zone: String, environment: String): String
    fun getAuthUrl(zone: String, environment: String): String
    fun getCheckoutUrl(zone: String, environment: String): String
    fun getImageUrl(zone: String, environment: String): String
    fun getSocketUrl(zone: String, environment: String): String
    fun getPaymentUrl(zone: String, environment: String): String
    fun getTrackingUrl(zone: String, environment: String): String
    fun getLoginUrl(zone: String, environment: String): String
    fun getSupportUrl(zone: String, environment: String): String
}

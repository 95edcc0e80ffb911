package unnamed

/**
 * The support feature's settings (rating and help-center addresses, contacts, countries), as its
 * configuration hands them over (read by ApiUrlProvider); an unset value reads null. The chat's and the
 * phone's hours are three texts: the days, their hours, the weekend's hours.
 */
class CustomerSupportConfigs(
    private val ratingBaseUrl: String? = null,
    private val optionalBaseUrl: String? = null,
    private val supportCenterUrl: String? = null,
    private val helpCenterBaseUrl: String? = null,
    private val contactEmail: String? = null,
    private val contactPhone: String? = null,
    private val countryCodes: List<String>? = null,
    private val supportedLocales: List<String>? = null,
    private val chatHours: List<String>? = null,
    private val phoneHours: List<String>? = null,
) {
    fun ratingBaseUrl(): String? = ratingBaseUrl
    fun optionalBaseUrl(): String? = optionalBaseUrl
    fun supportCenterUrl(): String? = supportCenterUrl
    fun helpCenterBaseUrl(): String? = helpCenterBaseUrl
    fun contactEmail(): String? = contactEmail
    fun contactPhone(): String? = contactPhone
    fun countryCodes(): List<String>? = countryCodes
    fun supportedLocales(): List<String>? = supportedLocales
    fun chatHours(): List<String>? = chatHours
    fun phoneHours(): List<String>? = phoneHours
}

/*
 * Gives the support screens one place to read switches, URLs and contact data. Lettered flags come
 * from the flag set cached in CheckoutCache, named switches are passed straight to FeatureToggles,
 * and URLs, contact details and lists come from the customer support config, also cached in
 * CheckoutCache. Nothing is stored here, so each getter reflects its source at the moment it runs.
 * A missing config or flag set gives false, a fixed default URL, an empty string, null or an empty
 * list, never an error.
 */
package unnamed

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

object ApiUrlProvider {

    /**
     * Every lettered check follows this pattern: it asks the cached flag set for the matching flag
     * and answers false when no flag set is cached, so callers never see null.
     */
    fun isFlagEnabledA(): Boolean =
        this.featureFlags?.flagA() ?: false

    fun isFlagEnabledB(): Boolean =
        this.featureFlags?.flagB() ?: false

    fun isFlagEnabledC(): Boolean =
        this.featureFlags?.flagC() ?: false

    fun isFlagEnabledD(): Boolean =
        this.featureFlags?.flagD() ?: false

    fun isFlagEnabledE(): Boolean =
        this.featureFlags?.flagE() ?: false

    fun isFlagEnabledF(): Boolean =
        this.featureFlags?.flagF() ?: false

    fun isFlagEnabledG(): Boolean =
        this.featureFlags?.flagG() ?: false

    fun isFlagEnabledH(): Boolean =
        this.featureFlags?.flagH() ?: false

    fun isFlagEnabledI(): Boolean =
        this.featureFlags?.flagI() ?: false

    fun isFlagEnabledJ(): Boolean =
        this.featureFlags?.flagJ() ?: false

    fun isFlagEnabledK(): Boolean =
        this.featureFlags?.flagK() ?: false

    fun isFlagEnabledL(): Boolean =
        this.featureFlags?.flagL() ?: false

    fun isFlagEnabledM(): Boolean =
        this.featureFlags?.flagM() ?: false

    fun isFlagEnabledN(): Boolean =
        this.featureFlags?.flagN() ?: false

    fun isFlagEnabledO(): Boolean =
        this.featureFlags?.flagO() ?: false

    fun isFlagEnabledP(): Boolean =
        this.featureFlags?.flagP() ?: false

    fun isFlagEnabledQ(): Boolean =
        this.featureFlags?.flagQ() ?: false

    fun isFlagEnabledR(): Boolean =
        this.featureFlags?.flagR() ?: false

    fun isFlagEnabledS(): Boolean =
        this.featureFlags?.flagS() ?: false

    fun isFlagEnabledT(): Boolean =
        this.featureFlags?.flagT() ?: false

    fun isFlagEnabledU(): Boolean =
        this.featureFlags?.flagU() ?: false

    fun isFlagEnabledV(): Boolean =
        this.featureFlags?.flagV() ?: false

    fun isFlagEnabledW(): Boolean =
        this.featureFlags?.flagW() ?: false

    fun isFlagEnabledX(): Boolean =
        this.featureFlags?.flagX() ?: false

    fun isFlagEnabledY(): Boolean =
        this.featureFlags?.flagY() ?: false

    fun isFlagEnabledZ(): Boolean =
        this.featureFlags?.flagZ() ?: false

    fun isFlagEnabledAa(): Boolean =
        this.featureFlags?.flagAa() ?: false

    /**
     * The support flags the code asks by name, from the remote config (FeatureToggles).
     */
    fun isOrderEntityEnabled(): Boolean = FeatureToggles.isOrderEntityEnabled()

    /** A request can be opened about an order (the order entity). */
    fun isOrderTicketCreationEnabled(): Boolean = FeatureToggles.isOrderEntityEnabled()

    /**
     * Triage and dynamic forms read the same toggle, so switching it on enables both.
     */
    fun isTriageEnabled(): Boolean = FeatureToggles.isTriageEnabled()

    /** A new request starts on the dynamic forms' sub-categories (fragment key 4), as with triage. */
    fun isDynamicFormsEnabled(): Boolean = FeatureToggles.isTriageEnabled()

    fun isAssetEntityEnabled(): Boolean = FeatureToggles.isAssetEntityEnabled()

    fun isProductExchangeAvailable(): Boolean = FeatureToggles.isProductExchangeEnabled()

    fun isInvoiceListEnabled(): Boolean = FeatureToggles.isInvoiceListEnabled()

    fun isAttachmentErrorEnabled(): Boolean = FeatureToggles.isAttachmentErrorEnabled()

    fun isRequestsEnabled(): Boolean = FeatureToggles.isRequestsEnabled()

    /**
     * Despite its general name, this answers the new comments badge toggle.
     */
    fun isFeatureFlagEnabled(): Boolean = FeatureToggles.isNewCommentsBadgeEnabled()

    /**
     * The comments of the second service (with files and links): the details screen keeps those
     * rows as its comments.
     */
    fun isAttachmentCommentsEnabled(): Boolean = FeatureToggles.isCommentsV2Enabled()

    /**
     * Shares the comments V2 toggle with isAttachmentCommentsEnabled, so the two always agree.
     */
    fun isContentWithAttachmentsEnabled(): Boolean = FeatureToggles.isCommentsV2Enabled()

    fun isCommentsEnabled(): Boolean = FeatureToggles.isCommentsEnabled()

    fun isAttachmentsEnabled(): Boolean = FeatureToggles.isAttachmentsEnabled()

    fun isVendorNameEnabled(): Boolean = FeatureToggles.isVendorNameEnabled()

    /**
     * isSlaEnabled and isRequesterSlaEnabled both read the requester SLA toggle.
     */
    fun isSlaEnabled(): Boolean = FeatureToggles.isRequesterSlaEnabled()

    fun isRequesterSlaEnabled(): Boolean = FeatureToggles.isRequesterSlaEnabled()

    fun isForcedRatingEnabled(): Boolean = FeatureToggles.isForcedRatingEnabled()

    fun isRepresentativesContactsEnabled(): Boolean = FeatureToggles.isRepresentativesContactsEnabled()

    fun isNewRequestFlowEnabled(): Boolean = FeatureToggles.isNewRequestFlowEnabled()

    fun isChatAuthenticationEnabled(): Boolean = FeatureToggles.isChatAuthenticationEnabled()

    /** The support home is the hub. */
    fun isFlagEnabled(): Boolean = FeatureToggles.isSupportHubEnabled()

    fun isExitDialogEnabled(): Boolean = FeatureToggles.isExitDialogEnabled()

    fun isInformationViewAutoCloseEnabled(): Boolean = FeatureToggles.isInformationViewAutoCloseEnabled()

    val isHelpCenterEnabled: Boolean
        get() = FeatureToggles.isHelpCenterEnabled()

    /**
     * When the config is absent or its rating URL is null or blank (spaces only, say), the fixed
     * default is returned; otherwise the config is asked again and that value is returned.
     */
    val ratingBaseUrl: String
        get() {
            val ratingServiceConfig = ratingServiceConfig?.ratingBaseUrl()
            return if (ratingServiceConfig == null || ratingServiceConfig.isBlank())
                "https://rating-service.example"
            else this.ratingServiceConfig?.ratingBaseUrl()!!
        }

    /**
     * Unlike the other URLs this has no default: it is null whenever the config or its value is
     * missing.
     */
    val optionalBaseUrl: String?
        get() {
            val ratingServiceConfig = ratingServiceConfig
            return ratingServiceConfig?.optionalBaseUrl()
        }

    /**
     * Falls back only on null, so a blank configured value is returned as is, unlike
     * helpCenterBaseUrl.
     */
    val supportCenterUrl: String
        get() = ratingServiceConfig?.supportCenterUrl() ?: "https://support.example/hc/en-us"
    /**
     * Contact fields fall back to an empty string when no config is cached.
     */
    val contactEmail: String
        get() = ratingServiceConfig?.contactEmail() ?: ""


    val contactPhone: String
        get() = ratingServiceConfig?.contactPhone() ?: ""

    /**
     * Hour, country and locale lists fall back to an empty list when no config is cached.
     */
    val chatHours: List<String>
        get() = ratingServiceConfig?.chatHours() ?: emptyList()

    val phoneHours: List<String>
        get() = ratingServiceConfig?.phoneHours() ?: emptyList()


    val countryCodes: List<String>
        get() = ratingServiceConfig?.countryCodes() ?: emptyList()


    val supportedLocales: List<String>
        get() = ratingServiceConfig?.supportedLocales() ?: emptyList()

    /**
     * Every config-backed getter reads through here, so each read sees whatever CheckoutCache
     * holds at that moment.
     */
    val ratingServiceConfig: CustomerSupportConfigs?
        get() = CheckoutCache.customerSupportConfigs

    val featureFlags
        get() =
            CheckoutCache.customerSupportFlags

    /**
     * Same rule as ratingBaseUrl: a null or blank value gives the fixed help center default.
     */
    val helpCenterBaseUrl: String
        get() {
            val helpCenterBaseUrl: String? = ratingServiceConfig?.helpCenterBaseUrl()
            return if (helpCenterBaseUrl == null || helpCenterBaseUrl.isBlank())
                "https://support.example/hc/en-us"
            else ratingServiceConfig?.helpCenterBaseUrl()!!
        }

    val helpCenterLocalizedUrl: String
        get() {
            // A configured value that is not a valid URL, such as one without a scheme, is swapped
            // for the fixed default instead of throwing.
            val url = try {
                URL(helpCenterBaseUrl)
            } catch (e: MalformedURLException) {
                URL("https://support.example/hc/en-us")
            }
            // Only scheme and host are kept, so any path, query or port in the configured URL is
            // dropped before the locale segment is added.
            val helpLocaleCenterBaseUrl = url.protocol + "://" + url.host
            val sB = CheckoutCache.generalConfiguration.locale.toString()
            val localizedCountry =
                (if (sB.contains("es")) "es" else sB).replace("_", "-").lowercase(Locale.ROOT)
            return "$helpLocaleCenterBaseUrl/hc/$localizedCountry"
        }
}

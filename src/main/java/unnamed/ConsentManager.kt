package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Interface for managing user consent and data privacy settings.
 */
interface ConsentManager {

    /**
     * Initialize the Consent manager.
     */
    fun initialize()

    /**
     * Show Consent notification in the app.
     *
     * @param activity FragmentActivity context to display the consent notification.
     */
    fun showConsentNotification(activity: FragmentActivity)

    /**
     * Show Preference Center UI within the app.
     *
     * @param activity FragmentActivity context to display the Preference Center UI.
     */
    fun showPreferenceCenterUI(activity: FragmentActivity, consentOptions: ConsentOptions? = null)

    /**
     * Show the data consent UI.
     *
     * @param activity FragmentActivity context.
     */
    fun showDataConsentUI(activity: FragmentActivity)

    /**
     * Callback invoked when data consent is updated.
     */
    fun dataConsentUpdated()

    /**
     * Show Preference Center UI overlay within the app.
     *
     * @param activity FragmentActivity context to display the Preference Center UI overlay.
     * @param consentOptions Optional consent options for the overlay.
     */
    fun showPreferenceCenterOverlay(activity: FragmentActivity, consentOptions: ConsentOptions?)

    /**
     * Check if Preference Center UI is available.
     *
     * @return True if Preference Center UI is available, otherwise false.
     */
    fun isPreferenceCenterAvailable(): Boolean

    /**
     * Check if data consent is required.
     */
    fun isConsentRequired(): Boolean

    /**
     * Set a listener for consent changes.
     *
     * @param onConsentChange Lambda function to handle consent changes.
     */
    fun setConsentChangeListener(onConsentChange: () -> Unit)

    /**
     * Check if data consent is given.
     */
    fun isDataConsentGiven(): Boolean

    /**
     * Check if data consent notification is needed.
     */
    fun isConsentNotificationNeeded(): Boolean

    /**
     * Check consent for the given user.
     *
     * @param userID ID of the user.
     */
    fun isUserConsentGiven(userID: String): Boolean

    /**
     * Set data consent notification as viewed.
     *
     * @param categoryId ID of the category to mark as viewed.
     */
    fun setDataConsentNotificationViewed(categoryId: String)
}

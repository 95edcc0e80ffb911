/*
 * Implements PrivacyCallbacks by forwarding each call to an optional ConsentManager; with none
 * supplied, every call does nothing.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

internal class PrivacyPreferencesHandler(private val dataConsentUsage: ConsentManager?) :
    PrivacyCallbacks {
    /**
     * hide forwards to initialize, not to a hiding method.
     */
    override fun hide() {
        dataConsentUsage?.initialize()
    }

    override fun show(fragmentActivity: FragmentActivity) {
        dataConsentUsage?.showDataConsentUI(fragmentActivity)
    }

    override fun openPrivacyPreferences(fragmentActivity: FragmentActivity) {
        dataConsentUsage?.showPreferenceCenterUI(fragmentActivity)
    }

    override fun dataConsentUpdated() {
        dataConsentUsage?.dataConsentUpdated()
    }
}

/*
 * Declares four privacy consent operations, two of which take a FragmentActivity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface PrivacyCallbacks {
    fun hide()
    fun show(fragmentActivity: FragmentActivity)
    fun openPrivacyPreferences(fragmentActivity: FragmentActivity)
    fun dataConsentUpdated()
}

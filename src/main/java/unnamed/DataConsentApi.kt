/*
 * Defines the contract for a consent layer over the OneTrust headless SDK. It exposes per-category
 * consent reads, calls that open consent screens on a FragmentActivity, accepting or rejecting
 * purposes by id, and SDK start-up. startSdk takes the domain URL and id, the params, an optional
 * profile-sync request and an OTCallback through which the SDK reports the result of starting.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dranero.android.sdk.dataconsent.observer.DataConsentObserver
import com.onetrust.otpublishers.headless.Public.OTCallback

/** The data-consent SDK: consent per category, the consent UIs and the platform's start. */
interface DataConsentApi {
    /**
     * params is mutable, so it can be replaced independently of the ConsentParams passed to
     * startSdk.
     */
    var params: ConsentParams
    val isFunctionalAllowed: Boolean
    val isPerformanceConsented: Boolean
    val isFunctionalConsented: Boolean
    val isFunctionalGranted: Boolean
    val isTargetingConsented: Boolean
    val isSocialMediaConsented: Boolean
    val isFunctionalEnabled: Boolean
    val shouldShowBanner: Boolean

    /**
     * Ties an observer to the given lifecycle; DataConsentObserverFactory.create builds the same
     * type from the same two arguments.
     */
    fun createObserver(context: Context, lifecycle: Lifecycle): DataConsentObserver
    fun showSetupBanner(fragmentActivity: FragmentActivity)
    fun showSetupUi(fragmentActivity: FragmentActivity, consentOptions: ConsentOptions?)
    fun showBannerUi(activity: FragmentActivity)
    fun showPreferenceCenter(activity: FragmentActivity, consentOptions: ConsentOptions?)
    fun showConsentPurposes(activity: FragmentActivity)
    fun showCustomizePreferences(activity: FragmentActivity)
    fun showPreferencesDialog(activity: FragmentActivity)
    fun acceptPurposes(activity: FragmentActivity, listIdsPurposes: List<String>)
    fun rejectPurposes(activity: FragmentActivity, listIdsPurposes: List<String>)
    fun overrideUserIdentifier(userIdentifier: String): Boolean
    fun getPurposes(): List<PurposeDisplayItem>
    fun startSdk(
        domainURL: String,
        domainId: String,
        params: ConsentParams,
        ui: ProfileSyncRequest?,
        callback: OTCallback,
    )
}

/*
 * Handles deep links for the notification-preferences path by opening settings through
 * BaseAppActions and pointing bottom navigation at the account menu tab. Whether the notification
 * section is shown is decided on each handle call from two data-consent feature flags. Link
 * matching is left to DeepLinkResult's inherited canHandle.
 */
package unnamed

import android.app.Activity
import android.net.Uri

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.sdk.featureflag.provider.enums.DataConsentFeatureFlag

internal class NotificationPreferencesDeepLinkHandler(
    private val appActions: BaseAppActions,
    private val sdkFeatureFlagsDI: FeatureFlagProvider
) : DeepLinkResult {

    override val path: String
        get() = "/customer/notification-preferences"

    override fun canHandle(deeplink: Uri): Boolean {
        return super.canHandle(deeplink)
    }

    override fun handle(deeplink: Uri, activity: Activity?) {
        appActions.setSettings(showNotification = isNotificationPreferencesEnabled())
    }

    override fun bottomNavigationTab(): BEESBottomNavigationTab {
        return BEESBottomNavigationTab.MENU_MY_ACCOUNT
    }

    /**
     * Both flags must be enabled for notifications to show. If the first flag is off, the second
     * is never queried, because && short-circuits.
     */
    private fun isNotificationPreferencesEnabled(): Boolean {
        return sdkFeatureFlagsDI.isFeatureEnabled(DataConsentFeatureFlag.SETTINGS_NOTIFICATION_ENABLED) &&
                sdkFeatureFlagsDI.isFeatureEnabled(DataConsentFeatureFlag.DATA_CONSENT_ENABLED)
    }

    companion object
}

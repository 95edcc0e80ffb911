/*
 * Shows an alert about a network DNS problem when a feature flag is on, with an OK button and a
 * neutral button that opens a URL from remote config. The dialog is cached along with the context
 * it was built for and is rebuilt when a different context calls. Before each show it sends an
 * analytics event and a session-tool event. Failures while tracking or showing are logged and not
 * thrown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dranero.android.beesdatasource.datasource.network.providers.NetworkDnsPopupFirebaseRemoteConfigProvider
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.featureflag.provider.enums.NetworkDNSPopupFeatureFlag
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.integrations.fullstory.FullStory

internal class NetworkDnsErrorAlert(
    private val analyticsTracker: AnalyticsTracker?,
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkLogs: AnalyticsLogger,
    private val networkDnsConfigProvider: NetworkDnsPopupFirebaseRemoteConfigProvider,
    private val fullStory: FullStory
) {

    /**
     * Built once per context and reused while that context calls. It is tied to that context and
     * to the URL read when it was built.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Compared by reference to decide whether the cached dialog belongs to the calling context.
     */
    private var dialogContext: Context? = null

    private fun buildDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(context.getString(R.string.commons_network_dns_title_alert))
            .setMessage(context.getString(R.string.commons_network_dns_message_alert))
            .setPositiveButton(context.getString(R.string.commons_network_dns_ok_button_alert)) { dialog, which ->
                onOkClicked(dialog, which)
            }
        val sapUrl = networkDnsConfigProvider.getConfigs().sapUrl
        builder.setNeutralButton(context.getString(R.string.commons_network_dns_link_button_alert)) { dialog, which ->
            onSapLinkClicked(context, sapUrl, dialog, which)
        }
        alertDialog = builder.create()
        // Stored together with the dialog so that showIfNetworkDnsEnabled can detect a change of
        // context.
        dialogContext = context
    }

    fun showIfNetworkDnsEnabled(context: Context, userId: String?) {
        // With the flag off, nothing is built, shown or tracked.
        if (sdkFeatureFlags.isFeatureEnabled(NetworkDNSPopupFeatureFlag.NETWORK_DNS_POPUP_ENABLE)) {
            // A new context instance, even of the same activity class, triggers a rebuild that
            // replaces the cached dialog.
            if (alertDialog == null || dialogContext !== context) {
                buildDialog(context)
            }
            // Skipping a dialog that is already showing also avoids sending duplicate tracking
            // events.
            if (alertDialog != null && alertDialog?.isShowing == false) {
                showIfActivityActive(context, userId)
            }
        }
    }

    private fun showIfActivityActive(context: Context, userId: String?) {
        // Finishing or destroyed activities are skipped silently, and any non-activity context is
        // shown without this check.
        if (context is Activity) {
            when {
                context.isFinishing -> Unit
                context.isDestroyed -> Unit
                else -> showDialog(userId)
            }
        } else {
            showDialog(userId)
        }
    }

    private fun onSapLinkClicked(context: Context, sapUrl: String, dialog: DialogInterface, which: Int) {
        openUrl(context, sapUrl)
    }

    private fun onOkClicked(dialog: DialogInterface, which: Int) {}

    private fun showDialog(userId: String?) {
        // Tracking runs first, so if it throws, the exception is logged and the dialog is not
        // shown.
        try {
            trackDnsError(userId)
            alertDialog?.show()
        } catch (throwable: Throwable) {
            sdkLogs.logError(
                tag = "NetworkDNSErrorAlert",
                message = throwable.message,
                error = throwable,
            )
        }
    }

    private fun trackDnsError(userId: String?) {
        val params = hashMapOf<String, Any>().apply {
            // user_id is added only when known, while fs_session_url is always sent.
            userId?.let { put("user_id", it) }
            put("fs_session_url", fullStory.getSessionUrl())
        }

        // Without a tracker, only the session-tool event is sent.
        analyticsTracker?.track("Network DNS Popup Error", params)
        fullStory.trackEvent(FullStory.FullStoryEvent.NETWORK_DNS_POPUP_ERROR)
    }
}

/*
 * Handles Braze push broadcasts by intent action. Opened notifications are passed to Braze's
 * routing utility, and deleted or unknown actions are only logged. For a received push, the nested
 * "extra" bundle is read: a server-event marker logs a custom Braze event with the campaign name,
 * and an in-app review marker, if the feature flag allows, posts a String event on the default
 * EventBus. The logger and the flag provider come lazily from Koin.
 */
package com.dranero.android.tapwiser.core.integrations.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dranero.android.sdk.featureflag.provider.enums.CustomerSupportFeatureFlag
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.push.BrazeNotificationUtils
import com.braze.support.BrazeLogger
import org.koin.java.KoinJavaComponent
import org.greenrobot.eventbus.EventBus
import unnamed.AppLogger
import unnamed.FeatureFlagProvider

class BrazeBroadcastReceiver : BroadcastReceiver() {
    /**
     * Koin's inject returns a Lazy, so the lookup happens on the first access of sdkLogs inside
     * onReceive, not when the receiver is constructed.
     */
    private val sdkLogsLazy = KoinJavaComponent.inject<AppLogger>(AppLogger::class.java)
    private val sdkLogs: AppLogger by sdkLogsLazy
    private val logTag = BrazeLogger.getBrazeLogTag(BrazeBroadcastReceiver::class.java)

    private val sdkFeatureFlagsLazy = KoinJavaComponent.inject<FeatureFlagProvider>(FeatureFlagProvider::class.java)
    private val sdkFeatureFlags: FeatureFlagProvider by sdkFeatureFlagsLazy

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.braze.push.intent.NOTIFICATION_OPENED" -> {
                BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
            }
            "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
                // Consume the information that an event took place in the handled Notification
                intent.extras?.getBundle("extra")?.let { extras ->
                    // Pushes flagged as server events log a custom Braze event carrying the campaign name.
                    if (extras.containsKey("is_server_event") ||
                        extras.containsKey("IS_SERVER_EVENT")
                    ) {
                        val properties = BrazeProperties()
                        // Both key casings are accepted, and campaignName is null when neither
                        // string key is present.
                        val campaignName = extras.getString("campaign_name") ?: extras.getString("CAMPAIGN_NAME")
                        sdkLogs.info("BrazeBroadcastReceiver", "$logTag - Received push notification CAMPAIGN_NAME: $campaignName")
                        properties.addProperty("campaign_name", campaignName)
                        val brazeEventName = "in_app_event"
                        Braze.getInstance(context).logCustomEvent(brazeEventName, properties)
                    }
                    // This runs for every received push that has an "extra" bundle, whether or not
                    // it is flagged as a server event.
                    handleInAppReviewExtra(extras.getString("is_in_app_review"))
                }
            }
            "com.braze.push.intent.NOTIFICATION_DELETED" -> {
                sdkLogs.info("BrazeBroadcastReceiver", "$logTag - Received push notification deleted intent.")
            }
            else -> {
                // When the action is null, String.format writes "null" into the message.
                sdkLogs.info(
                    "BrazeBroadcastReceiver",
                    String.format("Ignoring intent with action %s", intent.action),
                )
            }
        }
    }

    private fun handleInAppReviewExtra(propertyValue: String?) {
        // This is a substring match and "true" is tested first. A missing value becomes "false";
        // "true,false" gives true; "yes" gives false.
        val isInAppRatingRequired = (propertyValue ?: "false").run {
            return@run when {
                contains("true") -> true
                contains("false") -> false
                else -> false
            }
        }

        requestInAppReview(isInAppRatingRequired)
    }

    private fun requestInAppReview(isInAppReviewEnabled: Boolean) {
        // Consider sdk flags as well to determine if in-app ratings open.
        if (isInAppReviewEnabled && sdkFeatureFlags.isFeatureEnabled(CustomerSupportFeatureFlag.IN_APP_RATING_ENABLED)) {
            // EventBus delivers by event type, so subscribers must take a String parameter to
            // receive this key.
            EventBus.getDefault().post("is_in_app_review")
        }
    }
}

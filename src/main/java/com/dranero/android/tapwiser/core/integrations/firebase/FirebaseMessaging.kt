/*
 * Handles incoming push messages and token refreshes. Each message is logged, tracked as a Segment
 * event, marks remote config as stale when its data has a CONFIG_STATE key, and is then passed to
 * Braze. A new token triggers a subscription to the PUSH_RC topic.
 */
package com.dranero.android.tapwiser.core.integrations.firebase

import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import unnamed.AnalyticsLogger

class FirebaseMessaging : FirebaseMessagingService() {
    private val sdkLogs: AnalyticsLogger by inject()

    private val analyticsDi: SDKAnalyticsDI by inject()

    private val remoteConfigUpdateRepository: RemoteConfigUpdateRepository by inject()

    private val firebaseMessaging: com.google.firebase.messaging.FirebaseMessaging by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val map = remoteMessage.data
        sdkLogs.logInfo("FirebaseMessaging", "Firebase Messaging Service message received: $map")
        // If no Segment tracker is available, the safe call skips the event; otherwise it is sent
        // with empty properties.
        analyticsDi.getTracker(Trackers.SEGMENT)
            ?.track("Push Notification Received", HashMap())
        // Only the key's presence matters, not its value. The flag stays set until
        // FirebaseRemoteConfigFetcher completes a successful fetch.
        if (remoteMessage.data.containsKey("CONFIG_STATE")) {
            remoteConfigUpdateRepository.setShouldUpdate(true)
        }
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        sdkLogs.logInfo("FirebaseMessaging", "Firebase Messaging Service new token received")
        super.onNewToken(newToken)
        // Runs on every token refresh, so the subscription is renewed with each new token.
        firebaseMessaging.subscribeToTopic("PUSH_RC")
    }
}

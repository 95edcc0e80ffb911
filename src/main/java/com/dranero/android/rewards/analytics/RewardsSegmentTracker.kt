package com.dranero.android.rewards.analytics

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.ButtonClicked

/** The rewards screens' events on the SDK's Segment client; nothing is sent while it is not ready. */
class RewardsSegmentTracker(private val sdkAnalyticsDI: SDKAnalyticsDI) : AnalyticsTracker {

    override fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String?) {
        sdkAnalyticsDI.segment()?.track {
            trackButtonClicked(
                ButtonClicked.Builder()
                    .buttonLabel(buttonLabel)
                    .buttonName(buttonName)
                    .referrer(referrer)
                    .screenName(screenName)
                    .url(null)
                    .build()
            )
        }
    }
}

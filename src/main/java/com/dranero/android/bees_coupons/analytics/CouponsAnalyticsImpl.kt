/*
 * Records a Segment button-click event when coupons are opened, with fixed button and screen names
 * and a referrer that shows how the user got there.
 */
package com.dranero.android.bees_coupons.analytics

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.ButtonClicked
import unnamed.CouponsAnalytics

internal class CouponsAnalyticsImpl(
    private val sdkAnalytics: SDKAnalyticsDI
) : CouponsAnalytics {
    override fun logCouponsOpened(deeplink: String?) {
        // Nothing is tracked when segment() returns null; the referrer is "deeplink = <value>" for
        // a deep link, otherwise "account info".
        sdkAnalytics.segment()?.track {
            trackButtonClicked(
                ButtonClicked.Builder()
                    .buttonName("POC Coupons")
                    .buttonLabel("POC Coupons")
                    .screenName("Mi Negocio home")
                    .referrer(deeplink?.let { "deeplink = $it" } ?: "account info")
                    .url(null)
                    .build()
            )
        }
    }
}

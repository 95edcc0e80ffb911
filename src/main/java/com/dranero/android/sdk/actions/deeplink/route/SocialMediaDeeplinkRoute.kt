/*
 * Routes deep links on the social-media path. When the social media feature flag is on, it records
 * a Segment "opened" event and sends the user back to the main app. When the flag is off, it opens
 * a category named by this path. Matching uses the inherited canHandle, and the route reports the
 * My Account menu tab.
 */
package com.dranero.android.sdk.actions.deeplink.route

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.sdk.featureflag.provider.enums.SocialMediaFeatureFlag
import com.segment.generated.SocialMediaOpened
import unnamed.DeepLinkResult
import unnamed.FeatureFlagProvider

internal class SocialMediaDeeplinkRoute(
    private val appActions: BaseAppActions,
    private val sdkAnalytics: SDKAnalyticsDI,
    private val sdkFeatureFlags: FeatureFlagProvider,
) : DeepLinkResult {
    override val path: String
        get() = "/social-media"

    /**
     * The activity argument is not used here; both branches go through appActions.
     */
    override fun handle(deeplink: Uri, activity: Activity?) {
        if (sdkFeatureFlags.isFeatureEnabled(SocialMediaFeatureFlag.SOCIALMEDIA_ENABLE)) {
            trackSocialMediaOpened()
            appActions.backToBees()
        } else {
            appActions.openCategory(path)
        }
    }

    override fun canHandle(deeplink: Uri) = super.canHandle(deeplink)

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    /**
     * Skipped when segment() returns null. Every field is a fixed constant, so nothing from the
     * deep link itself is recorded.
     */
    fun trackSocialMediaOpened() = sdkAnalytics.segment()?.track {
        trackSocialMediaOpened(
            SocialMediaOpened.Builder()
                .screenName("BEES_APP")
                .linkLabel("-")
                .linkName("-")
                .socialMediaReferrer("BEES_APP_DEEPLINK")
                .build()
        )
    }
}

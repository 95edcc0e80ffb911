/*
 * A click first records "social_media" with the tracker, then asks the external actions to open
 * the page. runCatching catches any throwable from that call and sends it to the analytics logger
 * under the "SocialMedia" tag, so navigation errors do not escape the click handler.
 */
package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.sdk.featureflag.provider.enums.SocialMediaFeatureFlag
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/** The social media page, while its flag is on. */
class SocialMediaViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
) : MyAccountCellViewModel(R.string.my_account_social_media, "/social-media") {

    /**
     * Checked on every call, so the cell is hidden whenever the flag reads false.
     */
    override fun isShown(): Boolean = featureFlagProvider.isFeatureEnabled(SocialMediaFeatureFlag.SOCIALMEDIA_ENABLE)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("social_media")
        runCatching { myAccountExternalActions.goToSocialMedia() }
            .onFailure { analyticsLogger.logError("SocialMedia", it.message, it) }
    }
}

package unnamed

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.AccountSwitcher
import com.segment.generated.AddAllProducts
import com.segment.generated.BeesLogoClicked
import com.segment.generated.BrandClicked
import com.segment.generated.BrandListViewed
import com.segment.generated.BrandSectionViewed
import com.segment.generated.BreadcrumbInteraction
import com.segment.generated.ButtonClicked
import com.segment.generated.ChallengeSubmissionFailed
import com.segment.generated.ChallengeSubmissionSuccessful
import com.segment.generated.ChallengeSubmitted
import com.segment.generated.FilterClicked
import com.segment.generated.LinkClicked
import com.segment.generated.PartnerStoreSwitched
import com.segment.generated.PaymentGatewayWebviewCanceled
import com.segment.generated.PaymentMethodSelected
import com.segment.generated.PaymentMethodStarted
import com.segment.generated.PaymentMethodViewed
import com.segment.generated.RedemptionCardViewed
import com.segment.generated.RewardsAlertDisplayed
import com.segment.generated.RewardsHubViewed
import com.segment.generated.RewardsRedemptionListViewed
import com.segment.generated.SearchCategoryTilesClicked
import com.segment.generated.SearchCategoryTilesViewed
import com.segment.generated.ShowMoreButton
import com.segment.generated.SocialMediaOpened
import com.segment.generated.TicketHistoryViewed
import com.segment.generated.ToggleInteraction

/**
 * Receiver of `AnalyticsTracker.track { ... }`: each call sends one generated Segment event
 * through the tracker, under the event's name ("ButtonClicked" is sent as "Button Clicked").
 */
class TrackEventBuilder(private val tracker: AnalyticsTracker) {

    fun accountSwitcher(event: AccountSwitcher) = send(event)
    fun addAllProducts(event: AddAllProducts) = send(event)
    fun beesLogoClicked(event: BeesLogoClicked) = send(event)
    fun buttonClicked(event: ButtonClicked) = send(event)
    fun searchCategoryTilesClicked(event: SearchCategoryTilesClicked) = send(event)
    fun searchCategoryTilesViewed(event: SearchCategoryTilesViewed) = send(event)
    fun trackAddAllProducts(event: AddAllProducts) = send(event)
    fun trackBrandClicked(event: BrandClicked) = send(event)
    fun trackBrandListViewed(event: BrandListViewed) = send(event)
    fun trackBrandSectionViewed(event: BrandSectionViewed) = send(event)
    fun trackBreadcrumbInteraction(event: BreadcrumbInteraction) = send(event)
    fun trackButtonClicked(event: ButtonClicked) = send(event)
    fun trackChallengeSubmissionFailed(event: ChallengeSubmissionFailed) = send(event)
    fun trackChallengeSubmissionSuccessful(event: ChallengeSubmissionSuccessful) = send(event)
    fun trackChallengeSubmitted(event: ChallengeSubmitted) = send(event)
    fun trackFilterClicked(event: FilterClicked) = send(event)
    fun trackLinkClicked(event: LinkClicked) = send(event)
    fun trackPartnerStoreSwitched(event: PartnerStoreSwitched) = send(event)
    fun trackPaymentGatewayWebviewCanceled(event: PaymentGatewayWebviewCanceled) = send(event)
    fun trackPaymentMethodSelected(event: PaymentMethodSelected) = send(event)
    fun trackPaymentMethodStarted(event: PaymentMethodStarted) = send(event)
    fun trackPaymentMethodViewed(event: PaymentMethodViewed) = send(event)
    fun trackRedemptionCardViewed(event: RedemptionCardViewed) = send(event)
    fun trackRewardsAlertDisplayed(event: RewardsAlertDisplayed) = send(event)
    fun trackRewardsHubViewed(event: RewardsHubViewed) = send(event)
    fun trackRewardsRedemptionListViewed(event: RewardsRedemptionListViewed) = send(event)
    fun trackShowMoreButton(event: ShowMoreButton) = send(event)
    fun trackTicketHistoryViewed(event: TicketHistoryViewed) = send(event)
    fun trackToggleInteraction(event: ToggleInteraction) = send(event)
    fun trackSocialMediaOpened(event: SocialMediaOpened) = send(event)

    private fun send(event: BaseEvent) {
        val properties = HashMap<String, Any>()
        event.properties.forEach { (key, value) -> if (value != null) properties[key] = value }
        tracker.track(eventName(event), properties)
    }

    companion object {
        fun eventName(event: BaseEvent): String =
            event.javaClass.simpleName.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")
    }
}

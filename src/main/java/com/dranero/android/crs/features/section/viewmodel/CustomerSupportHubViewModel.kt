/*
 * loadState sends a NormalState built from the static flags of FeatureToggles and ApiUrlProvider,
 * then tracks the hub view. refreshState starts collecting the requests summary flow. Each
 * emission updates hasNewMessage and sends an UpdateReviewState for the My requests link. The
 * tracking calls read hasNewMessage as the latest emission left it, so a loadState before any
 * refresh reports false.
 */
package com.dranero.android.crs.features.section.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AnalyticsUseCase
import unnamed.ApiUrlProvider
import unnamed.FeatureFlagFetcher
import unnamed.FeatureToggles
import unnamed.MyRequestsLinkView
import unnamed.StateViewModel
import unnamed.SupportEvent

/**
 * The support hub: what it offers (the support settings' flags), then its "My requests" button as
 * the POC's requests summary states it (loading, then the badge of an unread comment while the
 * badge's flag is on); its taps tracked.
 */
class CustomerSupportHubViewModel(
    private val togglesUseCase: FeatureFlagFetcher,
    private val customerSupportSectionUseCase: CustomerSupportSectionUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : StateViewModel<CustomerSupportHubState>() {

    private var hasNewMessage = false
    /**
     * The collection that refreshState started, kept so that the next refresh can cancel it.
     */
    private var requestsLink: Job? = null

    fun loadState() {
        send(
            CustomerSupportHubState.NormalState(
                isSupportHubTicketPreviewEnabled = FeatureToggles.isHubTicketPreviewEnabled(),
                isTicketHistoryEnabled = ApiUrlProvider.isRequestsEnabled(),
                isContactUsEnabled = FeatureToggles.isContactUsEnabled(),
                isHelpArticlesEnabled = ApiUrlProvider.isHelpCenterEnabled,
                isSupportHubContactUsEnabled = FeatureToggles.isHubContactUsEnabled(),
                isSupportHubCategoriesListEnabled = FeatureToggles.isHubCategoriesListEnabled(),
                isRateMyServiceForcedEnabled = ApiUrlProvider.isForcedRatingEnabled(),
                helpCenterUrl = ApiUrlProvider.helpCenterLocalizedUrl
            )
        )
        // Reports hasNewMessage as it stands now, not the value that a pending refresh will
        // produce.
        analyticsUseCase.track(SupportEvent.SupportHubViewedEvent(hasNewMessage))
    }

    fun refreshState() {
        // Stops the previous collector, so repeated refreshes do not leave several collectors each
        // sending states.
        requestsLink?.cancel()
        requestsLink = viewModelScope.launch {
            customerSupportSectionUseCase.hasRequestsOrNewComments().collect {
                val (status, data) = it
                // True only when the flag is on and data is present with hasNewComments true.
                // While loading with null data this gives false, so the link gets
                // MyRequestsLinkView(true, false).
                hasNewMessage = ApiUrlProvider.isFeatureFlagEnabled() && data?.hasNewComments == true
                send(CustomerSupportHubState.UpdateReviewState(MyRequestsLinkView(status == StatusResource.LOADING, hasNewMessage)))
            }
        }
    }

    /**
     * screenName defaults to SUPPORT_HUB when the caller leaves it out.
     */
    fun trackButtonClicked(supportFeature: String, screenName: String = "SUPPORT_HUB") {
        analyticsUseCase.track(SupportEvent.SupportFeatureSelectedEvent(hasNewMessage, supportFeature, true, screenName))
    }

    fun trackSectionClicked(linkLabel: String) {
        analyticsUseCase.track(SupportEvent.SupportRequestLinkClickedEvent(linkLabel, ApiUrlProvider.helpCenterLocalizedUrl))
    }
}

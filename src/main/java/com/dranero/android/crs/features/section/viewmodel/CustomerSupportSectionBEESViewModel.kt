/*
 * Drives a support section screen: on creation it reads feature flags and sends a contact state
 * through StateViewModel's send, and on request it turns the use case's requests flow into
 * MyRequestsState values held in viewState. The two track methods report clicks to analytics. The
 * help-articles event reads hasNewMessages from the latest viewState value, so it is null until
 * mountMyRequestsLink has posted at least once.
 */
package com.dranero.android.crs.features.section.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import kotlinx.coroutines.launch
import unnamed.AnalyticsUseCase
import unnamed.ApiUrlProvider
import unnamed.FeatureFlagFetcher
import unnamed.MyRequestsState
import unnamed.StateViewModel
import unnamed.SupportEvent
import androidx.lifecycle.MutableLiveData

class CustomerSupportSectionBEESViewModel(
    private val customerSupportSectionUseCase: CustomerSupportSectionUseCase,
    private val togglesUseCase: FeatureFlagFetcher,
    private val analyticsUseCase: AnalyticsUseCase
) : StateViewModel<ContactState>() {
    private val mutableViewState = MutableLiveData<MyRequestsState>()
    val viewState: MutableLiveData<MyRequestsState> = mutableViewState

    /**
     * Runs the flag fetch as soon as the view model is built, so the contact state is sent without
     * any call from the screen.
     */
    init {
        mountContactInfoView()
    }

    fun trackHelpArticlesClick() {
        analyticsUseCase.track(
            SupportEvent.SupportFeatureSelectedEvent(
                viewState.value?.hasNewMessages,
                "HELP_ARTICLES_CENTER",
                isNewExperience = false
            )
        )
    }

    fun trackLinkClick(linkLabel: String) {
        analyticsUseCase.track(
            SupportEvent.SupportRequestLinkClickedEvent(
                linkLabel = linkLabel,
                articlesUrl = ApiUrlProvider.helpCenterLocalizedUrl
            )
        )
    }

    /**
     * Each call launches a new collector in viewModelScope, so calling it twice leaves two
     * collectors posting to the same viewState.
     */
    fun mountMyRequestsLink() = viewModelScope.launch {
        customerSupportSectionUseCase.hasRequestsOrNewComments().collect {
            val (status, data) = it
            // A LOADING status with null data yields isLoading true, hasError false, and both
            // hasRequests and hasNewComments false.
            val requestState = MyRequestsState(
                isLoading = status == StatusResource.LOADING,
                hasError = status == StatusResource.ERROR,
                hasRequests = data?.hasRequests ?: false,
                hasNewComments = data?.hasNewComments ?: false,
                isFeatureFlagEnabled = ApiUrlProvider.isFeatureFlagEnabled()
            )

            // postValue lets the collector post from any thread; if several values are posted
            // before the main thread runs, observers receive only the last one.
            mutableViewState.postValue(requestState)
        }
    }

    fun mountContactInfoView() = viewModelScope.launch {
        val togglesValues = togglesUseCase.fetchFeatureFlags()

        // Both the toggle and a non-empty contact value are needed: a true toggle with no contact
        // email still gives false.
        val isEmailFeatureFlagEnabled = togglesValues.isEmailEnabled &&
                ApiUrlProvider.contactEmail.isNotEmpty()

        val isPhoneFeatureFlagEnabled = togglesValues.isPhoneEnabled &&
                ApiUrlProvider.contactPhone.isNotEmpty()

        send(
            ContactState.NormalState(
                showPhone = isEmailFeatureFlagEnabled,
                showWpp = isPhoneFeatureFlagEnabled
            )
        )
    }
}

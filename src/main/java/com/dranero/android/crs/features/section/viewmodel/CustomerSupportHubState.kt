/*
 * Holds the support hub's UI state: either NormalState, with its feature flags and the help center
 * URL, or UpdateReviewState, which carries a MyRequestsLinkView.
 */
package com.dranero.android.crs.features.section.viewmodel

import unnamed.MyRequestsLinkView

sealed class CustomerSupportHubState {
    data class NormalState(
        val isSupportHubTicketPreviewEnabled:Boolean,
        val isTicketHistoryEnabled:Boolean,
        val isContactUsEnabled:Boolean,
        val isHelpArticlesEnabled: Boolean,
        val isSupportHubContactUsEnabled: Boolean,
        val isSupportHubCategoriesListEnabled: Boolean,
        val isRateMyServiceForcedEnabled: Boolean,
        val helpCenterUrl: String,
    ): CustomerSupportHubState()

    /**
     * Carries only the requests link view and none of the NormalState flags, so a consumer has to
     * branch on the variant.
     */
    data class UpdateReviewState(
        val myRequestsLinkView: MyRequestsLinkView
    ): CustomerSupportHubState()
}

package com.dranero.account.orchestrator.core.usecase.accessmanagement

import com.dranero.account.orchestrator.ui.accessmanagement.MyAccountAccessManagementBadgeListener

/**
 * Publishes the number of access requests waiting for the user to the my-account badge: the count
 * the access-management screens last left there, or none after a forced refresh.
 */
class GetAccessManagementPendingRequestsQuantityUseCase(
    private val badgeListener: MyAccountAccessManagementBadgeListener,
) {
    operator fun invoke(forceRefresh: Boolean) {
        val total = badgeListener.totalOfAccessManagementPendingRequests
        total.postValue(if (forceRefresh) 0 else total.value ?: 0)
    }
}

package com.dranero.account.orchestrator.ui.accessmanagement

import androidx.lifecycle.MutableLiveData

/** The number of pending access requests that the my-account badge shows. */
class MyAccountAccessManagementBadgeListener {
    val totalOfAccessManagementPendingRequests = MutableLiveData(0)
}

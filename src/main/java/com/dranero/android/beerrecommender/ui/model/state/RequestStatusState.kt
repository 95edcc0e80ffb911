package com.dranero.android.beerrecommender.ui.model.state

/** Where the entire order's request stands: loading, shown, nothing to show, or failed. */
sealed class RequestStatusState {
    object Loading : RequestStatusState()
    object Success : RequestStatusState()
    object Empty : RequestStatusState()
    object Error : RequestStatusState()
}

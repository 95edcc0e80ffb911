package com.dranero.android.orderhistory.ui.edit.success

// Collects view effects until the calling scope is cancelled.
internal suspend fun EditSuccessFragment.collectViewEffects() {
    viewModel.viewEffect.collect {
        // Effects this when does not list are ignored without error.
        when (it) {
            EditSuccessViewModel.ViewEffect.NavigateToDetails -> navigateToDetails()
        }
    }
}

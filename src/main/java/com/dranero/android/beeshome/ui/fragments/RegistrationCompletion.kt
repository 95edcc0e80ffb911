/*
 * Saves the registration result and updates the register status on every call. Only while
 * isPocFirstLoading is true does it clear that flag, redirect when the result is null, and track
 * the marketplace scenario.
 */
package com.dranero.android.beeshome.ui.fragments

internal suspend fun DsmHomeFragment.completeRegistration(registerCompleted: Boolean?) {
    dtaasOnlyAccountUseCase.saveAccountRelationship(registerCompleted)
    dsmHomeViewModel.updateRegisterStatus()

    if (isPocFirstLoading) {
        isPocFirstLoading = false

        // Only when no registration result was handed over
        if (registerCompleted == null) {
            dtaasOnlyAccountUseCase.redirectToStorefrontIfDtaas()
        }

        dsmHomeViewModel.trackMarketplaceScenario()
    }
}

package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepository

/** Whether the account hub replaces the account page (its remote-config block). */
class GetMyAccountHubEnabledUseCase(
    private val myAccountHubRepository: MyAccountHubRepository,
) {
    operator fun invoke(): Boolean = runCatching { myAccountHubRepository.isEnabled() }.getOrDefault(false)
}

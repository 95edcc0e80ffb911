package com.dranero.account.orchestrator.core.usecase.settings

import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepository

/** Whether the account hub's own settings page is on (the hub's settings block). */
class GetMyAccountHubSettingsEnabledUseCase(
    private val myAccountHubRepository: MyAccountHubRepository,
) {
    fun isEnabled(): Boolean = runCatching { myAccountHubRepository.getConfigs().settings.isEnabled }.getOrDefault(false)
}

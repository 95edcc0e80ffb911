package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.beesdatasource.datasource.myaccount.model.MyAccountHubConfigs
import com.dranero.android.beesdatasource.datasource.myaccount.repository.MyAccountHubRepository

/** The hub's remote-config block (coupons, fintech, settings); null when it has none. */
class GetMyAccountHubUseCase(
    private val myAccountHubRepository: MyAccountHubRepository,
) {
    operator fun invoke(): MyAccountHubConfigs? = runCatching { myAccountHubRepository.getConfigs() }.getOrNull()
}

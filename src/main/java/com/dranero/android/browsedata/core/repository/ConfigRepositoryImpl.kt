package com.dranero.android.browsedata.core.repository

import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import unnamed.ConfigRepository

/**
 * The browse data layer's settings and current account: the account id is read on every call, so
 * a change of account applies to the next request; with no current account it is empty.
 */
class ConfigRepositoryImpl(
    settings: ConfigUseCase,
    private val accountUseCase: AccountUseCase
) : ConfigRepository(settings) {

    override suspend fun getAccountId(): String = accountUseCase.getAccountId().orEmpty()
}

/*
 * Wraps one remote-config check in a flow so callers can collect it.
 */
package com.dranero.account.orchestrator.core.usecase.accessmanagement

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessManagementFirebaseRemoteConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether account access management is on, from its remote-config block. */
class GetAccessManagementFeatureEnabledUseCase(
    private val configProvider: AccountAccessManagementFirebaseRemoteConfigProvider,
) {
    /**
     * The flow is cold: each collect asks the provider again and emits once, and a thrown error
     * becomes false.
     */
    fun isEnabled(): Flow<Boolean> = flow { emit(runCatching { configProvider.isEnabled() }.getOrDefault(false)) }
}

/*
 * Asks the shared repository for its configuration and hands any payload action to the caller's
 * callback.
 */
package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

class InitializeConfigsUseCaseImpl(
    private val repository: KeeperRepository
) : InitializeConfigsUseCase {
    override suspend fun initializeRoutesSkeletonsAndOfflinePage(payloadActionCallback: (payloadAction: PayloadAction) -> Unit) {
        // The callback runs only when a payload action came back. A null result skips it.
        repository.loadConfiguration()?.let(payloadActionCallback)
    }
}

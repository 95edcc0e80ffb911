/*
 * Declares a single suspend operation that takes a callback accepting a PayloadAction and returns
 * nothing.
 */
package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

interface InitializeConfigsUseCase {
    suspend fun initializeRoutesSkeletonsAndOfflinePage(payloadActionCallback: (payloadAction: PayloadAction) -> Unit)
}

package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Polling

/**
 * Polling may be null. updateCart receives only the action name, not the whole Polling.
 */
interface CartUseCase {

    /**
     * This method should be called when we receive a "polling" configuration in the globalConfiguration
     * This method checks the action received on the polling and call the method responsible for the
     * given action.
     * @Param [polling]
     * @see Polling
     */
    suspend fun handlePolling(polling: Polling?)

    /**
     * This method should be called all times that we need to update the cart
     * @see Polling
     */
    suspend fun updateCart(action: String)
}

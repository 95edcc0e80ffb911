package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Polling
import com.dranero.serverdriven.orchestrator.enum_.ServerDrivenUIAction
import unnamed.AnalyticsLogger

class CartUseCaseImpl(
    private val cartRepository: CartRepository,
    private val sdkLogsDI: AnalyticsLogger,
) : CartUseCase {

    /**
     * This method should be called when we receive a "polling" configuration in the globalConfiguration
     * This method checks the action received on the polling and call the method responsible for the
     * given action.
     * Unknown actions are only logged.
     * @Param polling: Polling? polling parameter returned on the globalConfiguration
     * @return [Unit] Nothing to return method just try to update the cart and log errors
     */
    override suspend fun handlePolling(polling: Polling?) {
        // A null polling makes this comparison false, so only the info log runs.
        if (polling?.action == ServerDrivenUIAction.NOTIFY_CART.action) {
            // Any exception from updateCart propagates out of handlePolling.
            updateCart(polling?.action.toString())
        } else {
            sdkLogsDI.logInfo("pollingTag", "Unknown action:${polling?.action} for polling")
        }
    }

    /**
     * This method fetches the carts from the repository and logs the result; errors are logged and rethrown
     * @see Polling
     * @return [Unit] this only log we dont need any return for now
     */
    override suspend fun updateCart(action: String) {
        // The success log runs only when fetchMultipleCarts returns without throwing.
        try {
            cartRepository.fetchMultipleCarts()
            sdkLogsDI.logInfo("pollingTag", "EmitMultipleCarts has been finished successfully")
        } catch (e: Exception) {
            sdkLogsDI.logFatal("pollingTag", e, "Error on polling for action:$action")
            // Rethrown after logging, so callers still see the failure and must handle it
            // themselves.
            throw e
        }
    }
}

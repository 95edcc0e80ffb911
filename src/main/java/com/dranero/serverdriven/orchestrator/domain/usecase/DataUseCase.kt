package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.serverdriven.orchestrator.keeper.model.ScreenModel
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

/**
 * getData is overloaded. The version with a payload-action callback returns the JSON string, and
 * the version without it returns a ScreenModel. Both suspend and may return null.
 */
interface DataUseCase {

    /**
     * This method gets remote data and calls the callback method
     * @param url: String
     * @param requestMethod: String
     * @param parameters: Map of properties
     * @param payloadActionCallback called with a payload action
     * @return Json result
     */
    suspend fun getData(
        url: String,
        requestMethod: String,
        parameters: Map<String, String>,
        payloadActionCallback: (payloadAction: PayloadAction) -> Unit,
    ): String?

    /**
     * This method gets remote data
     * @param url: String
     * @param requestMethod: String
     * @param parameters: Map of properties
     * @return Screen model
     */
    suspend fun getData(
        url: String,
        requestMethod: String,
        parameters: Map<String, String>,
    ): ScreenModel?
}

package com.dranero.serverdriven.orchestrator.keeper.model

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

/** A server-driven response: the page's component tree as JSON and its payload action. */
data class ScreenModel(
    val json: String?,
    val payloadAction: PayloadAction?
)

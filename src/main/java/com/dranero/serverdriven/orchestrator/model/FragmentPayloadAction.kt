package com.dranero.serverdriven.orchestrator.model

import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessage
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Polling
import com.google.gson.JsonArray

/** The part of a response's payload action that the page on display carries out. */
data class FragmentPayloadAction(
    val closePage: Boolean? = null,
    val goTo: String? = null,
    val message: String? = null,
    val overlayMessage: OverlayMessage? = null,
    val pollings: List<Polling>? = null,
    val reload: Boolean? = null,
    val partialUpdates: JsonArray? = null
)

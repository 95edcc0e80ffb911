package com.dranero.serverdriven.orchestrator.keeper.provider.remote.model

import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.OverlayMessage
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Polling
import com.google.gson.JsonArray

/** What a server-driven response asks the app to do besides drawing the page ("payloadAction"). */
data class PayloadAction(
    val closePage: Boolean? = null,
    val goTo: String? = null,
    val message: String? = null,
    val overlayMessage: OverlayMessage? = null,
    val pollings: List<Polling>? = null,
    val reload: Boolean? = null,
    val partialUpdates: JsonArray? = null,
    val cleanAllCache: Boolean? = null,
    val cleanStack: Boolean? = null,
    val invalidateStack: Boolean? = null,
    val save: SavePreferences? = null,
    val themeMode: String? = null,
    val trackDataList: List<TrackData>? = null,
    val onPageClosed: List<Action>? = null,
    val onPagePaused: List<Action>? = null,
    val onPageResumed: List<Action>? = null,
    val onAppPaused: List<Action>? = null,
    val onAppResumed: List<Action>? = null
)

/** Preferences to store (a null value removes the key). */
data class SavePreferences(
    val preference: Map<String, String?>? = null,
    val preferences: Map<String, String?>? = null
)

/** An analytics event to track with its properties. */
data class TrackData(
    val event: String,
    val properties: Map<String, Any?>? = null
)

package com.dranero.serverdriven.orchestrator.model

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.SavePreferences
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.TrackData

/** The part of a response's payload action that concerns the whole app: cache, stack, preferences, theme, analytics. */
data class GlobalPayloadAction(
    val cleanAllCache: Boolean? = null,
    val cleanStack: Boolean? = null,
    val invalidateStack: Boolean? = null,
    val save: SavePreferences? = null,
    val themeMode: String? = null,
    val trackDataList: List<TrackData>? = null
)

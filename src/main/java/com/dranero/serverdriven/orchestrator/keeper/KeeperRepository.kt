package com.dranero.serverdriven.orchestrator.keeper

import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Route
import com.dranero.serverdriven.orchestrator.keeper.model.ScreenModel
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

/**
 * Fetches server-driven pages and keeps the orchestrator's configuration (routes, skeletons and
 * the offline page) once read.
 */
interface KeeperRepository {

    /** The page at [url]: the method's parameters go as a JSON body except for "get". */
    suspend fun getData(
        url: String,
        requestMethod: String,
        parameters: Map<String, String>,
        headers: Map<String, String>
    ): ScreenModel?

    /** Reads the configuration unless it is kept already; returns its payload action, if any. */
    suspend fun loadConfiguration(): PayloadAction?

    fun getRoute(path: String): Route?

    fun getSkeleton(name: String): String?

    fun getOfflinePage(): String?

    /** Drops what is kept, so the next page reads the configuration again. */
    fun clearCache()
}

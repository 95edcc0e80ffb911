package com.dranero.serverdriven.orchestrator.domain.usecase

import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Route
import com.dranero.serverdriven.orchestrator.domain.exception.RouteForPathNotFoundException
import com.dranero.serverdriven.orchestrator.keeper.KeeperRepository
import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction

/** Finds the route of a server-driven page by its path. */
class RouteUseCase(
    private val repository: KeeperRepository
) {

    /** The route kept for [path], without reading the configuration. */
    fun getRouteOrNull(path: String): Route? = repository.getRoute(path)

    /**
     * The route of [path], reading the configuration first when it is not kept; its payload
     * action goes to [payloadActionCallback]. Throws [RouteForPathNotFoundException] for an
     * unknown path.
     */
    suspend fun getRoute(path: String, payloadActionCallback: (payloadAction: PayloadAction) -> Unit): Route {
        repository.loadConfiguration()?.let(payloadActionCallback)
        return repository.getRoute(path) ?: throw RouteForPathNotFoundException(path)
    }
}

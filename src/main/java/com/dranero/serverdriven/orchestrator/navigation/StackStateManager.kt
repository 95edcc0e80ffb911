package com.dranero.serverdriven.orchestrator.navigation

import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel

/** A page on the server-driven stack: its route and whether its content is still valid. */
data class StackRouteInfo(
    val routeModel: RouteModel,
    val isValid: Boolean = true
)

/**
 * The server-driven pages open, in order, by the identifier of their fragment. A page whose entry
 * is gone closes; one marked not valid loads again when it is back on screen.
 */
class StackStateManager {

    private val stack = linkedMapOf<String, StackRouteInfo>()

    val stackSize: Int
        @Synchronized get() = stack.size

    @Synchronized
    fun addToStack(identifier: String, routeModel: RouteModel) {
        stack[identifier] = StackRouteInfo(routeModel)
    }

    @Synchronized
    fun removeFromStack(identifier: String) {
        stack.remove(identifier)
    }

    @Synchronized
    fun getStackRouteInfo(identifier: String): StackRouteInfo? = stack[identifier]

    @Synchronized
    fun validateRoute(identifier: String) {
        stack[identifier]?.let { stack[identifier] = it.copy(isValid = true) }
    }

    /** Marks every open page not valid, so each loads again when it is back on screen. */
    @Synchronized
    fun invalidateStack() {
        stack.replaceAll { _, info -> info.copy(isValid = false) }
    }

    /** Forgets every open page, so the ones below the current page close when they come back. */
    @Synchronized
    fun cleanStack() {
        stack.clear()
    }

    /** Opening a page whose route is on the stack already starts the stack anew. */
    @Synchronized
    fun clearStackIfCurrentRouteStackAlreadyExists(path: String) {
        if (stack.values.any { it.routeModel.path == path }) stack.clear()
    }
}

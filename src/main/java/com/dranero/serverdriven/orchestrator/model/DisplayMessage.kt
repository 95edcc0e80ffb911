package com.dranero.serverdriven.orchestrator.model

/** A snackbar message with its buttons and how long it stays (the default time when null). */
data class DisplayMessage(
    val message: String?,
    val actions: List<DisplayMessageAction>?,
    val waitForSeconds: Double?
)

/** A snackbar button. */
data class DisplayMessageAction(
    val label: String,
    val action: () -> Unit
)

package com.dranero.android.beesdatasource.datasource.serverdrivenui.model

/**
 * A repeated action that a server-driven page asks for: [action] (for example the cart
 * notification) every [intervalInSeconds], at most [times] times (no limit when null).
 */
data class Polling(
    val action: String?,
    val intervalInSeconds: Long? = null,
    val times: Int? = null,
    val parameters: Map<String, String>? = null
)

package com.dranero.android.beesdatasource.datasource.serverdrivenui.model

/**
 * A server-driven page's route: the [path] the app opens it by, the [url] template of its data
 * (relative ones are resolved against the backend's base URL into [processedUrl]) and the name
 * of the [skeleton] shown while it loads.
 */
data class Route(
    val path: String,
    val url: String,
    val skeleton: String? = null,
    val processedUrl: String? = null
)

package com.dranero.android.beesdsm.components.hexadsm.image

/** What the DSM image view shows: an image (URL, base64 text or drawable id) and how it fits. */
data class Parameters(
    val image: String? = null,
    val aspectRatio: AspectRatio? = null,
    val state: State? = State.DEFAULT,
    val fill: Fill? = Fill.FILL,
    val emptyStateParameters: EmptyStateParameters = EmptyStateParameters(),
    val tileWidth: Float? = null,
    val tileHeight: Float? = null,
)

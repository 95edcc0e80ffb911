package com.dranero.android.beesdsm.components.hexadsm.image.composev1

import com.dranero.android.beesdsm.components.hexadsm.image.AspectRatio
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.State

/** What the Compose DSM image shows (URL, base64 text or drawable id) and how it fits its frame. */
data class Parameters(
    val image: String? = null,
    val aspectRatio: AspectRatio? = null,
    val state: State? = State.DEFAULT,
    val fill: Fill = Fill.FILL,
    val emptyStateParameters: EmptyStateParameters = EmptyStateParameters(),
    val tileWidth: Float? = null,
    val tileHeight: Float? = null,
    val contentDescription: String? = null,
)

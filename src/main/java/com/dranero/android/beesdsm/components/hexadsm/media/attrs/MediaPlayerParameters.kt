package com.dranero.android.beesdsm.components.hexadsm.media.attrs

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.sdk.media.ui.SDKMediaType

/** What the player shows: a video, or sound only. */
enum class MediaType { VIDEO, AUDIO }

fun MediaType.toSDKMediaType(): SDKMediaType = when (this) {
    MediaType.VIDEO -> SDKMediaType.VIDEO
    MediaType.AUDIO -> SDKMediaType.AUDIO
}

/** The button offered beside "watch again" when the media ends. */
data class CallToAction(
    val text: String,
    val iconName: Name,
    val onAction: () -> Unit,
)

/** The media [mediaId] of the catalogue of [accountId], read with [policyKey]. */
data class MediaPlayerParameters(
    val accountId: String,
    val policyKey: String,
    val mediaId: String,
    val mediaType: MediaType = MediaType.VIDEO,
    val callToAction: CallToAction? = null,
)

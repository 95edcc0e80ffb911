package com.dranero.android.beesdsm.components.hexadsm.media.attrs.model

import com.brightcove.player.model.Video
import java.io.Serializable

/** Where the playback of [media] stands, handed between the inline and the full-screen player. */
data class MediaState(
    val media: Video,
    val position: Long,
    val isPlaying: Boolean,
    val isCompleted: Boolean,
) : Serializable

/*
 * Reads a MediaState from the launching intent and finishes at once if it is absent. Otherwise it
 * loads the media into an SDKMediaView, configures it, seeks to the saved position and resumes if
 * it was playing. Three ways out, the view's full-screen toggle, completion and the back press,
 * all go through leave, which returns a new MediaState and finishes.
 */
package com.dranero.android.beesdsm.components.hexadsm.media.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import com.brightcove.player.model.Video
import com.dranero.android.beesdsm.components.hexadsm.media.attrs.model.MediaState
import com.dranero.android.sdk.media.ui.SDKMediaType
import com.dranero.android.sdk.media.ui.SDKMediaView

/**
 * Plays the media of the [MediaState] extra `FULL_SCREEN_MEDIA_STATE` full screen from its
 * position; leaving hands the playback state back under the same key.
 */
class FullScreenMediaPlayerActivity : ComponentActivity() {

    /**
     * Set only on completion, and carried in the returned state.
     */
    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up, the typed overload is used. Earlier, the cast yields null for an extra
        // of another type.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(FULL_SCREEN_MEDIA_STATE, MediaState::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(FULL_SCREEN_MEDIA_STATE) as? MediaState
        }
        if (state == null) {
            finish()
            return
        }
        val mediaView = SDKMediaView(this)
        setContentView(mediaView)
        mediaView.add(state.media)
        mediaView.setListener(object : SDKMediaView.Listener {
            override fun onVideoSizeKnown(aspectRatio: Float) = Unit
            // Toggling full screen from here leaves with the position and playing flag the view
            // reports.
            override fun onEnterFullScreen(media: Video, position: Long, playing: Boolean) = leave(state.media, position, playing)
            // Completion returns position 0, not playing, and completed true.
            override fun onMediaCompleted() {
                completed = true
                leave(state.media, 0L, false)
            }
        })
        // The media type is always VIDEO here, whatever the incoming state.
        mediaView.configure(state.isCompleted, SDKMediaType.VIDEO)
        mediaView.seekTo(state.position)
        if (state.isPlaying) mediaView.start()
        // The back press reports the view's live position and playing flag.
        onBackPressedDispatcher.addCallback(this) { leave(state.media, mediaView.currentPosition, mediaView.isPlaying) }
    }

    private fun leave(media: Video, position: Long, playing: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(FULL_SCREEN_MEDIA_STATE, MediaState(media, position, playing, completed)))
        finish()
    }

    private companion object {
        const val FULL_SCREEN_MEDIA_STATE = "FULL_SCREEN_MEDIA_STATE"
    }
}

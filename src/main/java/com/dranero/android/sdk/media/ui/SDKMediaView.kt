package com.dranero.android.sdk.media.ui

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.VideoView
import com.brightcove.player.model.Video

/** What the media view shows: the picture, or sound only. */
enum class SDKMediaType { VIDEO, AUDIO }

/**
 * The media SDK's player view: plays the source of the [Video] added, tells its [Listener] the
 * video's aspect ratio, the end of playback and a request for full screen (its corner button).
 */
class SDKMediaView(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onVideoSizeKnown(aspectRatio: Float)
        fun onEnterFullScreen(media: Video, position: Long, playing: Boolean)
        fun onMediaCompleted()
    }

    private val videoView = VideoView(context)
    private val fullScreenButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_crop)
        contentDescription = "Full screen"
    }
    private var video: Video? = null
    private var listener: Listener? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(fullScreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        videoView.setOnPreparedListener { player ->
            if (player.videoWidth > 0 && player.videoHeight > 0) {
                listener?.onVideoSizeKnown(player.videoWidth.toFloat() / player.videoHeight)
            }
        }
        videoView.setOnCompletionListener { listener?.onMediaCompleted() }
        fullScreenButton.setOnClickListener {
            video?.let { listener?.onEnterFullScreen(it, videoView.currentPosition.toLong(), videoView.isPlaying) }
        }
    }

    fun add(video: Video) {
        this.video = video
        video.sourceUrl?.let { videoView.setVideoURI(Uri.parse(it)) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** A completed media stops; sound only hides the picture. */
    fun configure(isCompleted: Boolean, mediaType: SDKMediaType) {
        if (isCompleted) videoView.pause()
        videoView.alpha = if (mediaType == SDKMediaType.AUDIO) 0f else 1f
    }

    fun seekTo(position: Long) = videoView.seekTo(position.toInt())

    fun start() = videoView.start()

    val currentPosition: Long get() = videoView.currentPosition.toLong()

    val isPlaying: Boolean get() = videoView.isPlaying
}

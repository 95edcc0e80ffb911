/*
 * Holds a read-only StateFlow that starts Idle. findMediaById sets Loading at once, then fetches
 * in viewModelScope and sets Success or Error. Each call launches its own fetch, so with
 * overlapping calls the last one to finish sets the final state.
 */
package com.dranero.android.beesdsm.components.hexadsm.media.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brightcove.player.model.Video
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.MediaRepository
import unnamed.PlaybackEvent

/** Loads the player's media from the catalogue: loading, then the video or an error. */
class MediaPlayerViewModel(private val mediaRepository: MediaRepository) : ViewModel() {

    sealed interface MediaPlayerState {
        data object Idle : MediaPlayerState
        data object Loading : MediaPlayerState
        data class Success(val media: Video) : MediaPlayerState
        data object Error : MediaPlayerState
    }

    /**
     * Mutable only inside this class; callers observe the read-only state.
     */
    private val _state = MutableStateFlow<MediaPlayerState>(MediaPlayerState.Idle)
    val state: StateFlow<MediaPlayerState> = _state.asStateFlow()

    fun findMediaById(accountId: String, policyKey: String, mediaId: String) {
        _state.value = MediaPlayerState.Loading
        viewModelScope.launch {
            // Any thrown exception becomes Error, as does an event other than MediaLoaded or one
            // without a video.
            _state.value = runCatching { mediaRepository.fetchMedia(accountId, policyKey, mediaId) }.fold(
                onSuccess = { event ->
                    val video = (event as? PlaybackEvent.MediaLoaded)?.video
                    if (video != null) MediaPlayerState.Success(video) else MediaPlayerState.Error
                },
                onFailure = { MediaPlayerState.Error },
            )
        }
    }
}

/*
 * Sends a photo for a challenge and reports the outcome through one LiveData. uploadPhoto either
 * fails at once, when there is no part to send, or launches the repository upload in the view
 * model's scope and maps its ApiResult to Success or to an Error that carries the failure's type.
 */
package com.dranero.android.rewards.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.PhotoChallengeUploadState
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import unnamed.ComboRepository

/** Sends a photo challenge's photo through the rewards repository. */
class CameraViewModel(private val repository: ComboRepository) : ViewModel() {

    /**
     * Only this view model writes it; the screen reads the read-only view below.
     */
    private val _uploadState = MutableLiveData<PhotoChallengeUploadState>()
    val uploadState: LiveData<PhotoChallengeUploadState> = _uploadState

    /** A photo that could not be prepared (no part) is not sent. */
    fun uploadPhoto(challenge: Challenge, body: MultipartBody.Part?) {
        if (body == null) {
            // Set synchronously through value, so this call must come from the main thread, as
            // LiveData requires.
            _uploadState.value = PhotoChallengeUploadState.Error(RewardsErrorType.REWARDS_EXCEPTION)
            return
        }
        // The launch is tied to viewModelScope: clearing the view model cancels the upload, and no
        // state is published after that.
        viewModelScope.launch {
            // Each upload that runs sets exactly one state, either Success or an Error carrying
            // the repository's error type.
            _uploadState.value = when (val result = repository.uploadPhoto(body, challenge.challengeId)) {
                is ApiResult.Success -> PhotoChallengeUploadState.Success
                is ApiResult.Failure -> PhotoChallengeUploadState.Error(result.failure.type)
            }
        }
    }
}

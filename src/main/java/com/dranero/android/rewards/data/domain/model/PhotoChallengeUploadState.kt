package com.dranero.android.rewards.data.domain.model

/** Where a photo challenge's upload stands: sent, or refused with the rewards error. */
sealed class PhotoChallengeUploadState {
    object Success : PhotoChallengeUploadState()
    data class Error(val rewardsErrorType: RewardsErrorType?) : PhotoChallengeUploadState()
}

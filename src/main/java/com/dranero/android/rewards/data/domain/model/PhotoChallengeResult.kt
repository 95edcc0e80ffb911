package com.dranero.android.rewards.data.domain.model

/** How a photo challenge's upload ended, handed back by the camera to the challenge's details. */
enum class PhotoChallengeResult {
    ON_CANCELED_CHALLENGE,
    ON_COMMON_HTTP_CODE,
    ON_NETWORK_UNAVAILABLE,
    ON_CHALLENGE_COMPLETE_SUCCESS,
    ON_PHOTO_ALREADY_UPLOADED
}

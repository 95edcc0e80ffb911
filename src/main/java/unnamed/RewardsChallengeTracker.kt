package unnamed

import com.dranero.android.rewards.data.domain.model.ErrorEvent
import com.dranero.android.rewards.data.domain.model.PhotoCompressEventData

/** The rewards screens' and the photo challenge's events ([RewardsPhotoChallengeTracker]). */
interface RewardsChallengeTracker : RewardsLogger {
    fun trackChallenges()

    fun trackChallengeDetails(challengeId: String)

    fun trackPhotoAlreadyUploaded(challengeId: String)

    fun trackPhotoCompressStart(photoCompressEventData: PhotoCompressEventData)

    fun logEvent(event: MessageBase)

    fun trackImageUploadSucceeded(challengeId: String)

    fun trackImageUploadFailed(challengeId: String, error: Throwable)

    fun trackImageUploadStarted(challengeId: String)

    fun trackImagePreparationStarted(challengeId: String)

    fun trackImagePreparationSucceeded(challengeId: String)

    fun trackImagePreparationFailed(challengeId: String)

    /** A message for the deeplink log. */
    fun track(event: MessageBase) = logEvent(event)

    /** A rewards page that could not be shown. */
    fun track(event: ErrorEvent) = warn("Rewards: ${event.message}")

    fun trackChallengeViewed(challengeId: String) = trackChallengeDetails(challengeId)
}

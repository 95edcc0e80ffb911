package unnamed

import com.dranero.android.rewards.data.domain.model.ErrorEvent
import com.dranero.android.rewards.data.domain.model.PhotoCompressEventData

/** The rewards feature's log lines. */
interface RewardsChallengeTracker {
    fun debug(message: String, vararg parameters: Any)

    fun track(event: ErrorEvent)

    /** A message for the deeplink log. */
    fun track(event: MessageBase)

    fun trackChallengeViewed(challengeId: String)

    fun error(message: String, throwable: Throwable)

    fun trackPhotoCompressStart(photoCompressEventData: PhotoCompressEventData)

    fun trackImagePreparationStarted(challengeId: String)

    fun trackImagePreparationSucceeded(challengeId: String)

    fun trackImagePreparationFailed(challengeId: String)
}

package unnamed

import com.dranero.android.rewards.data.domain.model.ErrorEvent
import com.dranero.android.rewards.data.domain.model.PhotoCompressEventData

/** The rewards log lines, on the SDK's logs. */
class RewardsLogger(private val sdkLogs: AnalyticsLogger) : RewardsChallengeTracker {

    override fun debug(message: String, vararg parameters: Any) {
        sdkLogs.logSdkDebug(message, *parameters)
    }

    override fun track(event: ErrorEvent) {
        sdkLogs.logSdkWarning("Rewards: ${event.message}")
    }

    override fun track(event: MessageBase) {
        sdkLogs.trackDeeplinkEvent(event)
    }

    override fun trackChallengeViewed(challengeId: String) {
        sdkLogs.logSdkInfo("RewardsChallengeDetails", mapOf("challengeId" to challengeId))
    }

    override fun error(message: String, throwable: Throwable) {
        sdkLogs.logSdkError(message, throwable)
    }

    override fun trackPhotoCompressStart(photoCompressEventData: PhotoCompressEventData) {
        sdkLogs.logSdkInfo(
            "RewardsPhotoCompressStart",
            mapOf("challengeId" to photoCompressEventData.challengeId, "photoPath" to photoCompressEventData.path)
        )
    }

    override fun trackImagePreparationStarted(challengeId: String) {
        sdkLogs.logSdkWarning("[Rewards - Photo Challenge ID: $challengeId] ImagePreparationStarted.")
    }

    override fun trackImagePreparationSucceeded(challengeId: String) {
        sdkLogs.logSdkWarning("[Rewards - Photo Challenge ID: $challengeId] ImagePreparationSucceeded.")
    }

    override fun trackImagePreparationFailed(challengeId: String) {
        sdkLogs.logSdkDebug("ImagePreparationFailed", "[Rewards - Photo Challenge ID: $challengeId] ImagePreparationFailed.")
    }
}

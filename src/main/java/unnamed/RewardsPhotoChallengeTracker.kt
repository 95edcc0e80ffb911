/*
 * Sends rewards photo challenge events to an analytics logger. Listing, detail, already-uploaded
 * and compress events go out as info logs, each with a map of account ID, challenge ID and photo
 * path pairs. Upload and preparation events go out as one formatted message naming the challenge
 * and account. Plain debug, info, warn and error calls forward their arguments. The account ID is
 * read from rewardsConfigs each time a parameter or message is built.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.PhotoCompressEventData

class RewardsPhotoChallengeTracker(
    val sdkLogs: AnalyticsLogger,
    val rewardsConfigs: RewardsConfigs
) : RewardsChallengeTracker {

    override fun trackChallenges() {
        sdkLogs.logSdkInfo("RewardsChallenges", mapOf(accountIdParam()))
    }

    override fun trackChallengeDetails(challengeId: String) {
        sdkLogs.logSdkInfo(
            "RewardsChallengeDetails",
            mapOf(accountIdParam(), challengeIdParam(challengeId))
        )
    }

    override fun trackPhotoAlreadyUploaded(challengeId: String) {
        sdkLogs.logSdkInfo(
            "RewardsPhotoAlreadyUploaded",
            mapOf(accountIdParam(), challengeIdParam(challengeId))
        )
    }

    /**
     * Adds the photo path to the usual account and challenge pairs.
     */
    override fun trackPhotoCompressStart(photoCompressEventData: PhotoCompressEventData) {
        sdkLogs.logSdkInfo(
            "RewardsPhotoCompressStart",
            mapOf(
                accountIdParam(),
                challengeIdParam(photoCompressEventData.challengeId),
                photoPathParam(photoCompressEventData.path)
            )
        )
    }

    /**
     * Forwards the message unchanged to the logger's deeplink tracking, with no parameter map.
     */
    override fun logEvent(event: MessageBase) {
        sdkLogs.trackDeeplinkEvent(event)
    }

    /**
     * Logged at warning level, as are the start and preparation-succeeded events.
     */
    override fun trackImageUploadSucceeded(challengeId: String) {
        sdkLogs.logSdkWarning(
            buildEventMessage(
                challengeId = challengeId,
                event = "ImageUploadSucceeded"
            )
        )
    }

    /**
     * Passes the throwable with the ImageUploadFailed tag and a message built like the other
     * upload events.
     */
    override fun trackImageUploadFailed(challengeId: String, error: Throwable) {
        sdkLogs.logError(
            tag = "ImageUploadFailed",
            error = error,
            message = buildEventMessage(
                challengeId = challengeId,
                event = "ImageUploadFailed"
            )
        )
    }

    override fun trackImageUploadStarted(challengeId: String) {
        sdkLogs.logSdkWarning(
            buildEventMessage(
                challengeId = challengeId,
                event = "ImageUploadStarted"
            )
        )
    }

    override fun trackImagePreparationStarted(challengeId: String) {
        sdkLogs.logSdkWarning(
            buildEventMessage(
                challengeId = challengeId,
                event = "ImagePreparationStarted"
            )
        )
    }

    override fun trackImagePreparationSucceeded(challengeId: String) {
        sdkLogs.logSdkWarning(
            buildEventMessage(
                challengeId = challengeId,
                event = "ImagePreparationSucceeded"
            )
        )
    }

    /**
     * Unlike the other preparation events, this one uses the debug level and takes the event name
     * as its tag.
     */
    override fun trackImagePreparationFailed(challengeId: String) {
        sdkLogs.logSdkDebug(
            "ImagePreparationFailed",
            buildEventMessage(
                challengeId = challengeId,
                event = "ImagePreparationFailed"
            )
        )
    }

    /**
     * Goes to the verbose level, one level below the method's name.
     */
    override fun debug(message: String, vararg parameters: Any) {
        sdkLogs.logSdkVerbose(message, *parameters)
    }

    override fun info(message: String, vararg parameters: Any) {
        sdkLogs.logSdkInfo(message, *parameters)
    }

    /**
     * Goes to the debug level rather than a warning level.
     */
    override fun warn(message: String, vararg parameters: Any) {
        sdkLogs.logSdkDebug(message, *parameters)
    }

    override fun error(message: String, error: Throwable, vararg parameters: Any) {
        sdkLogs.logSdkError(message, error, *parameters)
    }

    fun accountIdParam(): Pair<String, Any> = "accountId" to rewardsConfigs.accountId

    fun challengeIdParam(challengeId: String): Pair<String, Any> = "challengeId" to challengeId

    fun photoPathParam(photoPath: String): Pair<String, Any> = "photoPath" to photoPath

    /**
     * Example: challenge c1, account a1 and event ImageUploadStarted give "[Rewards - Photo
     * Challenge ID: c1 - Account ID: a1] ImageUploadStarted.".
     */
    fun buildEventMessage(
        challengeId: String,
        event: String
    ) = "[Rewards - Photo Challenge ID: $challengeId - Account ID: ${rewardsConfigs.accountId}] $event."
}

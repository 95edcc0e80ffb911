/*
 * Turns any Exception into a RewardsError whose message is the exception message, else its
 * localized message, else a fallback.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import retrofit2.HttpException

fun Exception.toRewardsError(): RewardsError {
    val mainMsgParse = this.message ?: this.localizedMessage ?: ExceptionMessages.fallbackMessage(this)
    return when (this) {
        is HttpException -> {
            val type = RewardsErrorType.fromHttpCode(this.code())
            RewardsError(type, mainMsgParse)
        }
        else -> RewardsError(RewardsErrorType.REWARDS_EXCEPTION, mainMsgParse)
    }
}

package unnamed

import com.dranero.android.rewards.data.domain.model.RewardsError

/** A rewards error as one log line: its type and message. */
object ErrorMessageFormatter {
    fun format(error: RewardsError): String = "${error.type}: ${error.message.orEmpty()}"
}

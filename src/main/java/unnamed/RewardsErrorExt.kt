package unnamed

import com.dranero.android.rewards.data.domain.model.RewardsError

/** A rewards error as one log line: its type, then its message. */
fun RewardsError.toLogMessage(): String = "${type.name}: ${message.orEmpty()}"

package unnamed

/** A rewards page's message for the deeplink log: why a linked page could not be shown. */
class DeeplinkEvent(message: String) : MessageBase(message)

/** A challenge's details page was shown. */
object ChallengeDetailsViewed : MessageBase("Rewards challenge details viewed")

/** A rewards page's message for the log. */
class LogMessageEvent(message: String) : MessageBase(message)

/** The rewards pages' states the log tells of. */
object RewardsEvents {
    /** The redeem list is shown with its redeemables. */
    val INITIAL_STATE: MessageBase = LogMessageEvent("Rewards redeem list shown")
}

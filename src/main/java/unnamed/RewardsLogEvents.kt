package unnamed

/** A rewards page's message for the deeplink log: why a linked page could not be shown. */
class DeeplinkEvent(message: String) : MessageBase(message)

/** A challenge's details page was shown. */
object ChallengeDetailsViewed : MessageBase("Rewards challenge details viewed")

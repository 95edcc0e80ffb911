package unnamed

/** The rewards feature's log lines. */
interface RewardsChallengeTracker {
    fun debug(message: String, vararg parameters: Any)
}

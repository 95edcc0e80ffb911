package unnamed

/** The rewards feature's log levels (the Bees Bank section logs its failures here). */
interface RewardsLogger {
    fun debug(message: String, vararg parameters: Any)

    fun info(message: String, vararg parameters: Any)

    fun warn(message: String, vararg parameters: Any)

    fun error(message: String, error: Throwable, vararg parameters: Any)
}

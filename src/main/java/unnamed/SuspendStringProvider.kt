package unnamed

/**
 * Called as provider() from a coroutine, and it may suspend until the string is ready.
 */
interface SuspendStringProvider {

    /**
     * Provides a String
     *
     * @return Returns a String
     */
    suspend operator fun invoke(): String
}

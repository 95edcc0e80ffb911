/*
 * Pairs a TopMessagesListener with an error flag that defaults to false.
 */
package unnamed

data class TopMessagesConfig(
    val hasError: Boolean = false,
    val topMessagesListener: TopMessagesListener
)

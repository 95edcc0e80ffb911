package unnamed

/**
 * A base message
 *
 * @property message the content of the message
 */
sealed class MessageBase(val message: String)

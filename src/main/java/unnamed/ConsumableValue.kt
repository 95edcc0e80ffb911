package unnamed

/**
 * The value which can be emitted only once, i.e. event
 */
class ConsumableValue<out T>(private val content: T) {
    private var consumed = false

    /**
     * Later calls return null, so a null content cannot be told apart from consumed.
     */
    fun consume(): T? = when {
        consumed -> null
        else -> content.also { consumed = true }
    }
}

package unnamed

/**
 * The outcome of a checkout call: its value, or the message (with the title and module the
 * service gave) to show instead.
 */
sealed class CheckoutResult<out T> {
    data class Success<out T>(val value: T) : CheckoutResult<T>()

    data class Failure(
        val errorMessage: String,
        val title: String = "",
        val module: String = ""
    ) : CheckoutResult<Nothing>()
}

package unnamed

/**
 * Because of out T, a Resource<Int> can be used where Resource<Any> is expected.
 */
sealed class Resource<out T> {
    class Loading<T> : Resource<T>()
    data class Success<T>(val content: T) : Resource<T>()
}

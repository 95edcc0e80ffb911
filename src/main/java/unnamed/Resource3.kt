package unnamed

/**
 * Because of out T, a Resource<Int> can be used where Resource<Any> is expected.
 */
sealed class Resource3<out T> {
    class Loading<T> : Resource3<T>()
    data class Success<T>(val content: T) : Resource3<T>()
}

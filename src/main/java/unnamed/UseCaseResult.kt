package unnamed

/**
 * A use case's value, or the message of its failure.
 */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val value: T) : UseCaseResult<T>()
    data class Failure(val error: String) : UseCaseResult<Nothing>()
}

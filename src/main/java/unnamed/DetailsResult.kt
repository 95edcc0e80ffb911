package unnamed

/**
 * Exactly one state at a time: loaded details, a failure, or loading.
 */
sealed interface DetailsResult {
    data class Success(val details: Details) : DetailsResult
    object ErrorState : DetailsResult
    object LoadingState : DetailsResult
}

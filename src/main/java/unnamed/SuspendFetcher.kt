/*
 * Single-method interface for a suspending call that returns a UseCaseResult, usable as a lambda.
 */
package unnamed

fun interface SuspendFetcher<T> {
    suspend operator fun invoke(): UseCaseResult<T>
}

/*
 * Declares a suspending call that runs a SupplementaryAction and returns a nullable Result.
 */
package unnamed

interface ActionExecutor {
    suspend fun <T> executeAction(action: SupplementaryAction) : Result<T>?
}

/*
 * Ignores the action and always returns Success(Unit), cast unchecked to ActionResult<T>.
 */
package unnamed

class SuccessActionHandler : ActionExecutor {
    override suspend fun <T> executeAction(action: SupplementaryAction): ActionResult<T> {
        return ActionResult.Success(Unit) as ActionResult<T>
    }
}

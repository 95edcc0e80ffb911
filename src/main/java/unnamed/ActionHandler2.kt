/*
 * Suspending contract that maps a SupplementaryAction to an optional ActionResult.
 */
package unnamed

interface ActionHandler {
    suspend fun handle(action: SupplementaryAction): ActionResult?
}

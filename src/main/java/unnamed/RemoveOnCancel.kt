/*
 * Cancellation handler that calls N on its linked-list node when invoked.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal class RemoveOnCancel(
  private val node: LockFreeLinkedListNode
) : ViewStateBase() {
  override fun onCancel(e: Throwable?) {
    node.N()
  }

  override fun invoke(cause: Any?) = onCancel(cause as Throwable?)

  override fun toString() = "RemoveOnCancel[$node]"
}

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal open class ListHead : LockFreeLinkedListNode() {
    override val isRemoved: Boolean get() = false
    /**
     * The head is the list's sentinel, so removing it always throws.
     */
    final override fun remove(): Nothing = error("head cannot be removed")

    // The head links to itself when the list holds no nodes.
    fun isListEmpty(): Boolean {
        // An empty list has only the head.
        return next === this
    }
}

/*
 * Cancels the work that requireWork returns for this node.
 */
package unnamed

fun WorkNode.cancelCurrentWork() {
    requireWork(this).cancel()
}

/*
 * Contract for applying tree edits to nodes of type N; onBeginChanges and onEndChanges default to
 * no-ops.
 */
package unnamed

interface NodeApplier<N> {

    val currentNode: N

    fun onBeginChanges() {
    }

    fun onEndChanges() {
    }

    fun moveUp()

    fun insertTopDown(index: Int, instance: N)

    fun insertBottomUp(index: Int, instance: N)

    fun moveDown(node: N)

    fun moveNodes(from: Int, to: Int, count: Int)

    fun removeNodes(index: Int, count: Int)

    fun clear()
}

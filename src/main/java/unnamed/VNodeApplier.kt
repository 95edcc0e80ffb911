/*
 * Lets Compose build a VNode tree, attaching, removing and moving children only on VGroup nodes.
 */
package unnamed

import androidx.compose.runtime.AbstractApplier

class VNodeApplier(root: VNode, ) : AbstractApplier<VNode>(root) {
    /**
     * Children are attached only bottom-up, so top-down inserts do nothing.
     */
    override fun insertTopDown(index: Int, instance: VNode) {
        // ignored
    }

    override fun insertBottomUp(index: Int, instance: VNode) {
        current.asGroup().insertAt(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        current.asGroup().remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.asGroup().move(from, to, count)
    }

    /**
     * Clears the tree by removing every child of the root, from index 0 to its child count.
     */
    override fun onClear() {
        val group = root.asGroup()
        group.remove(0, group.numChildren)
    }

    fun VNode.asGroup(): VGroup = if (this is VGroup) {
        this
    } else {
        // Throws IllegalStateException when a child operation targets a node that is not a VGroup.
        error("Cannot only insert VNode into Group")
    }
}

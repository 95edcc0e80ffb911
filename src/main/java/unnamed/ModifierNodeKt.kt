package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.NodeKind

fun DelegatableNode.findNode(): DrawModifierNode? {
    return this.findNodeInChain()
}

/**
 * Walks the children of this node and returns the first draw node,
 * or null once a layout node is reached first.
 */
fun DelegatableNode.findNodeInChain(): DrawModifierNode? {
    val targetMask = NodeKind<DrawModifierNode>(4).mask
    val stopMask = NodeKind<Modifier.Node>(2).mask

    var current: Modifier.Node? = this.node.child
    if (current == null) return null // no children

    // Returns early when no node below carries the draw kind, which skips the walk.
    if ((current.aggregateChildKindSet and targetMask) == 0) return null

    while (current != null) {
        // The stop check runs first, so a node with both kinds yields null.
        if ((current.kindSet and stopMask) != 0) return null

        if ((current.kindSet and targetMask) != 0) {
            return current as DrawModifierNode
        }

        current = current.child
    }

    return null
}

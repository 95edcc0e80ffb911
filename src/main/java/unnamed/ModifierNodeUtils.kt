/*
 * Walks the child chain below a provider's node and returns the first node whose kind bits match a
 * type mask, halting at a stop mask.
 */
package unnamed

import androidx.compose.ui.Modifier

public inline fun <reified T> ModifierProvider.findNearest(typeKinds: Int, stopTypeKinds: Int): T? =
    findNearestNode<T>(typeKinds, stopTypeKinds)

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal inline fun <T> ModifierProvider.findNearestNode(type: Int, stopType: Int): T? {
    var found: Any? = null
    val child = getModifierNode().child
    if (child == null || (child.aggregateChildKindSet and type) == 0) {
        return found as T?
    }
    var node: Modifier.Node? = child
    while (node != null) {
        val kindSet = node.kindSet
        // The stop check comes first, so a node matching both masks gives null.
        if ((kindSet and stopType) != 0) {
            break
        }
        if ((kindSet and type) != 0) {
            found = node as T
            break
        }
        node = node.child
    }
    return found as T?
}

/*
 * Node of a parent-linked tree that carries a payload, its children and an observable value.
 */
package unnamed

internal class TreeNode {
    var parent: TreeNode? = null
    /**
     * Reading payload, or typedPayload, before payload is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payload: Payload
    lateinit var children: List<TreeNode>
    lateinit var liveData: ObservableValue<TreeNode>

    /**
     * Follows parent links recursively up the tree; a node without a parent is its own root.
     */
    val root: TreeNode
        get() {
            return parent?.root ?: this
        }

    /**
     * Null when the payload's data is not a TypedPayload.
     */
    val typedPayload: TypedPayload?
        get() {
            return payload.data as? TypedPayload
        }
}

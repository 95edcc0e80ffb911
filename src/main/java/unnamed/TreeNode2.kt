/*
 * Base tree node whose name, type, items and children are assigned after construction.
 */
package unnamed

abstract class TreeNode2 {
    lateinit var name: String

    lateinit var type: NodeType

    lateinit var items: Collection<Any>

    lateinit var children: Collection<TreeNode2>

}

/*
 * Wraps a ConstantFlagItem as a Selectable that is never selected and identifies as that item.
 */
package unnamed

class ItemListState(
    val items: ConstantFlagItem
) : Selectable {

    override fun isSelected(): Boolean {
        return false
    }

    override fun identity(): ConstantFlagItem {
        return items
    }

    override fun toString(): String {
        return super.toString()
    }
}

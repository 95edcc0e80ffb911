/*
 * A Selectable ListHead that returns itself as identity and is always enabled.
 */
package unnamed

class ConstantFlagItem : ListHead(), Selectable {
    override fun identity(): ConstantFlagItem {
        return this
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun toString(): String {
        return super.toString()
    }
}

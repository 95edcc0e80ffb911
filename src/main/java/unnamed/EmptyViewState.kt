/*
 * A Selectable that never has a snapshot; its text reads Active or New depending on isActive.
 */
package unnamed

internal class EmptyViewState(override val isActive: Boolean) :
    Selectable {
    override val snapshot: ConstantFlagItem?
        get() = null

    override fun toString() = "Empty{${if (isActive) "Active" else "New"}}"
}

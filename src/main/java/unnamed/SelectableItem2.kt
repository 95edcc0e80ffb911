/*
 * Adds a mutable selected flag, false at first, to a LayoutItem.
 */
package unnamed

abstract class SelectableItem2(layout: Int) : LayoutItem(layout) {
    var selected = false
}

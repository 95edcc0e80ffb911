/*
 * Extends BaseListener with one callback receiving the chosen SelectableItem.
 */
package unnamed

interface ItemSelectionListener : BaseListener {
    fun onItemSelected(item: SelectableItem)
}

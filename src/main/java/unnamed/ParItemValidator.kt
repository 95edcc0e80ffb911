package unnamed

/**
 * Checks a PAR list item before it is offered for editing.
 */
object ParItemValidator {

    /** True when the item is out of stock (its inventory shows none left). */
    fun check(item: ParItem): Boolean = item.inventorySolution?.quantity == 0
}
